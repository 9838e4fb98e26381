/*
 * Injects a VideoDetailFragment by assigning only its inherited eventBus, which the provider
 * supplies on each injectMembers call.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class VideoDetailFragmentMembersInjector
    implements MembersInjector<VideoDetailFragment> {
  private final Provider<Bus> eventBusProvider;

  public VideoDetailFragmentMembersInjector(Provider<Bus> eventBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<VideoDetailFragment> create(Provider<Bus> eventBusProvider) {
    return new VideoDetailFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(VideoDetailFragment instance) {
    // A null target is refused before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
