/*
 * Sets the Bus that BaseFragment declares, either through injectMembers or through the static
 * injectEventBus. Because eventBus is protected and this class shares BaseFragment's package,
 * injectors for subclasses in other packages route through injectEventBus to reach the field.
 */
package ky.beeline.amediateka.ui.fragment.abstr;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private Provider<Bus> eventBusProvider;

  public BaseFragmentMembersInjector(Provider<Bus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Does not check instance for null; every caller shown checks before calling.
   */
  public static void injectEventBus(BaseFragment instance, Provider<Bus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
