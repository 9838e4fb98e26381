package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Only the inherited eventBus is injected. The provider is stored and read on each injectMembers
 * call.
 */
public final class SubscriptionFragmentMembersInjector
    implements MembersInjector<SubscriptionFragment> {
  private final Provider<b_2> eventBusProvider;

  public SubscriptionFragmentMembersInjector(Provider<b_2> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<b_2> eventBusProvider) {
    return new SubscriptionFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // Throws before any field is written, so a null reference never reaches the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
