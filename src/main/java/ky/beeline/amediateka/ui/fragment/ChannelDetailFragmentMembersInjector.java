/*
 * Injects a ChannelDetailFragment by setting only its inherited eventBus, taking the Bus from the
 * stored provider on each injectMembers call.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class ChannelDetailFragmentMembersInjector
    implements MembersInjector<ChannelDetailFragment> {
  private final Provider<Bus> eventBusProvider;

  public ChannelDetailFragmentMembersInjector(Provider<Bus> eventBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at injection time
    // instead.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ChannelDetailFragment> create(
      Provider<Bus> eventBusProvider) {
    return new ChannelDetailFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ChannelDetailFragment instance) {
    // The null check comes before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
