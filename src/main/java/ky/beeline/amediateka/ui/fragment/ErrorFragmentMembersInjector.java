/*
 * Injects an ErrorFragment by setting only the eventBus it inherits from BaseFragment, with a
 * fresh provider get() on each call.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class ErrorFragmentMembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<Bus> eventBusProvider;

  public ErrorFragmentMembersInjector(Provider<Bus> eventBusProvider) {
    // The assert is skipped unless assertions are enabled, so a null provider can survive until
    // injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ErrorFragment> create(Provider<Bus> eventBusProvider) {
    return new ErrorFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    // Rejects a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
