/*
 * Prepares a SearchPageFragment by assigning two fields from providers captured at construction. A
 * null fragment is refused with a NullPointerException before either provider is queried. The
 * constructor asserts catch null providers only when assertions are enabled, so otherwise the
 * failure shows up on the first injection.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Fills the inherited eventBus, then the repository field, which is typed by the
 * AmediaRepository it receives.
 */
public final class SearchPageFragmentMembersInjector
    implements MembersInjector<SearchPageFragment> {
  private final Provider<Bus> eventBusProvider;

  /**
   * Despite its name, this provider supplies the fragment's repository field.
   */
  private final Provider<AmediaRepository> categoryRepositoryProvider;

  public SearchPageFragmentMembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<AmediaRepository> categoryRepositoryProvider) {
    // Skipped entirely unless the JVM runs with assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * A static factory that is equivalent to the constructor, kept so callers can obtain the
   * injector through its MembersInjector type.
   */
  public static MembersInjector<SearchPageFragment> create(
      Provider<Bus> eventBusProvider,
      Provider<AmediaRepository> categoryRepositoryProvider) {
    return new SearchPageFragmentMembersInjector(eventBusProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchPageFragment instance) {
    // Guarding here keeps a null fragment from reaching the static helper, which has no null check
    // of its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // repository gets the AmediaRepository from categoryRepositoryProvider, with a fresh get()
    // on each injection.
    instance.repository = categoryRepositoryProvider.get();
  }
}
