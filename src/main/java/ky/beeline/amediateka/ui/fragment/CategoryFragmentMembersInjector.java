package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.model.ContentRepository;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Injects eventBus through the shared BaseFragment helper, then categoryRepository, which
 * createPagerAdapter reads.
 */
public final class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<b_2> eventBusProvider;

  private final Provider<ContentRepository> categoryRepositoryProvider;

  public CategoryFragmentMembersInjector(
      Provider<b_2> eventBusProvider,
      Provider<ContentRepository> categoryRepositoryProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    // Assertions are disabled unless the JVM enables them, so these checks may never run.
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<b_2> eventBusProvider,
      Provider<ContentRepository> categoryRepositoryProvider) {
    return new CategoryFragmentMembersInjector(eventBusProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance has already been rejected. The base field is set first, then the subclass
    // field.
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.categoryRepository = categoryRepositoryProvider.get();
  }
}
