/*
 * Injects a CategoryFragment in two steps: first the eventBus it inherits, through
 * BaseFragmentMembersInjector, then its categoryRepository. Each value comes from its own
 * provider, which is fixed at construction and queried again on every injectMembers call. Whether
 * several fragments share one repository therefore depends on the provider, not on this class.
 */
package ky.beeline.amediateka.ui.fragment;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

public final class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<AmediaRepository> categoryRepositoryProvider;

  public CategoryFragmentMembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<AmediaRepository> categoryRepositoryProvider) {
    // Both asserts run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<Bus> eventBusProvider,
      Provider<AmediaRepository> categoryRepositoryProvider) {
    return new CategoryFragmentMembersInjector(eventBusProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Checked first, so neither provider is queried for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // Runs after the bus is set, so if this provider throws, the fragment is left with a bus but
    // no repository.
    instance.categoryRepository = categoryRepositoryProvider.get();
  }
}
