/*
 * Injects a ReportFragment by setting only its inherited eventBus, which the stored provider
 * supplies anew on each injectMembers call.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class ReportFragmentMembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<Bus> eventBusProvider;

  public ReportFragmentMembersInjector(Provider<Bus> eventBusProvider) {
    // This check applies only when assertions are enabled; without it, a null provider fails
    // later, during injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ReportFragment> create(Provider<Bus> eventBusProvider) {
    return new ReportFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // Rejects a null fragment before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
