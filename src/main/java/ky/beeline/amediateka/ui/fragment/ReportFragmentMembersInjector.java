package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Only the inherited eventBus field is injected for ReportFragment.
 */
public final class ReportFragmentMembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<b_2> eventBusProvider;

  public ReportFragmentMembersInjector(Provider<b_2> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ReportFragment> create(Provider<b_2> eventBusProvider) {
    return new ReportFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // A null fragment is rejected here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
