package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Only the eventBus field inherited from BaseFragment is injected for AuthFragment.
 */
public final class AuthFragmentMembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<b_2> eventBusProvider;

  public AuthFragmentMembersInjector(Provider<b_2> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AuthFragment> create(Provider<b_2> eventBusProvider) {
    return new AuthFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // A null fragment is rejected here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
