/*
 * Injects an AuthFragment by filling only the eventBus field it inherits from BaseFragment, taking
 * a Bus from the stored provider on each injectMembers call.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class AuthFragmentMembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<Bus> eventBusProvider;

  public AuthFragmentMembersInjector(Provider<Bus> eventBusProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is kept and
    // fails later, inside injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AuthFragment> create(Provider<Bus> eventBusProvider) {
    return new AuthFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
