/*
 * Injects a ListFragment, despite this class's name, by filling only its inherited eventBus from
 * the Bus provider on each call.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class FragmentMembersInjector implements MembersInjector<ListFragment> {
  private final Provider<Bus> eventBusProvider;

  public FragmentMembersInjector(Provider<Bus> eventBusProvider) {
    // Active only with assertions enabled; a null provider otherwise fails when injectMembers
    // runs.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ListFragment> create(Provider<Bus> eventBusProvider) {
    return new FragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    // A null target throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
