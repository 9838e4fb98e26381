/*
 * Injects a CategoryPageFragment by filling the eventBus it inherits through
 * BaseFragmentMembersInjector, then its videoRepository from the AmediaRepository provider. Both
 * providers are captured at construction and queried in that order on each injection.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class CategoryPageFragmentMembersInjector
    implements MembersInjector<CategoryPageFragment> {
  private final Provider<Bus> eventBusProvider;

  /**
   * Despite its name, this provider feeds the fragment's videoRepository field.
   */
  private final Provider<AmediaRepository> categoryRepositoryProvider;

  public CategoryPageFragmentMembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<AmediaRepository> categoryRepositoryProvider) {
    // These asserts check only when assertions are enabled; a null provider otherwise fails later,
    // on injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<CategoryPageFragment> create(
      Provider<Bus> eventBusProvider,
      Provider<AmediaRepository> categoryRepositoryProvider) {
    return new CategoryPageFragmentMembersInjector(eventBusProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryPageFragment instance) {
    // A null fragment is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // videoRepository gets the AmediaRepository from categoryRepositoryProvider. get() is called
    // again on every injection.
    instance.videoRepository = categoryRepositoryProvider.get();
  }
}
