package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.model.ContentRepository;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Fills the inherited eventBus, then this fragment's videoRepository field.
 */
public final class CategoryPageFragmentMembersInjector
    implements MembersInjector<CategoryPageFragment> {
  private final Provider<b_2> eventBusProvider;

  private final Provider<ContentRepository> categoryRepositoryProvider;

  public CategoryPageFragmentMembersInjector(
      Provider<b_2> eventBusProvider,
      Provider<ContentRepository> categoryRepositoryProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    // JVM assertions are off by default, so these checks only catch a null provider when
    // assertions are enabled.
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<CategoryPageFragment> create(
      Provider<b_2> eventBusProvider,
      Provider<ContentRepository> categoryRepositoryProvider) {
    return new CategoryPageFragmentMembersInjector(eventBusProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // videoRepository gets the ContentRepository from categoryRepositoryProvider. get() is called
    // again on every injection.
    instance.videoRepository = categoryRepositoryProvider.get();
  }
}
