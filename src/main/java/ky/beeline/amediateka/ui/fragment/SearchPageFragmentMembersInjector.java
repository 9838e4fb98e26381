package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.model.ContentRepository;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Fills the inherited eventBus, then the searchService field, which is typed by the
 * ContentRepository it receives.
 */
public final class SearchPageFragmentMembersInjector
    implements MembersInjector<SearchPageFragment> {
  private final Provider<b_2> eventBusProvider;

  private final Provider<ContentRepository> categoryRepositoryProvider;

  public SearchPageFragmentMembersInjector(
      Provider<b_2> eventBusProvider,
      Provider<ContentRepository> categoryRepositoryProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    // Assertions are disabled unless the JVM enables them, so a null provider may pass
    // construction.
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<SearchPageFragment> create(
      Provider<b_2> eventBusProvider,
      Provider<ContentRepository> categoryRepositoryProvider) {
    return new SearchPageFragmentMembersInjector(eventBusProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // searchService gets the ContentRepository from categoryRepositoryProvider, with a fresh get()
    // on each injection.
    instance.searchService = categoryRepositoryProvider.get();
  }
}
