/*
 * Injects a SearchFragment in two steps: first its inherited eventBus through
 * BaseFragmentMembersInjector, then its inputMethodManager. Both providers are fixed at
 * construction and asked for values on each injectMembers call, in that order.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public SearchFragmentMembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    // The asserts guard against null providers only when assertions are enabled; otherwise the
    // failure moves to injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<Bus> eventBusProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new SearchFragmentMembersInjector(eventBusProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Checked before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // Whatever InputMethodManager instance the provider returns is stored as is; if this provider
    // throws, the bus has already been set.
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }
}
