/*
 * Builds a CategoryPageFragment injector from a CategoryPageFragmentDependencies object that
 * supplies both a Bus and an AmediaRepository. The builder must receive the dependencies before
 * build, or build throws IllegalStateException. initialize wraps each getter in its own provider
 * and passes both to CategoryPageFragmentMembersInjector, the Bus provider first. inject then
 * forwards each fragment to that injector.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.ui.fragment.CategoryPageFragment;
import ky.beeline.amediateka.ui.fragment.CategoryPageFragmentMembersInjector;

public final class CategoryPageFragmentComponentImpl implements CategoryPageFragmentComponent {
  private Provider<Bus> coreProvider;

  private Provider<AmediaRepository> serviceProvider;

  private MembersInjector<CategoryPageFragment> fragmentInjector;

  private CategoryPageFragmentComponentImpl(CategoryPageFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CategoryPageFragmentComponentBuilder builder() {
    return new CategoryPageFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CategoryPageFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Each provider copies the dependencies reference when initialize runs, so the component
          // keeps using that object even if the builder is later given another.
          private final CategoryPageFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceProvider =
        new Factory<AmediaRepository>() {
          private final CategoryPageFragmentDependencies dependencies = builder.dependencies;

          @Override
          public AmediaRepository get() {
            // Calls getServiceDependency on each get and returns its result directly; a null
            // repository fails here with a NullPointerException instead of reaching the fragment.
            return Preconditions.checkNotNull(
                dependencies.getServiceDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector =
        CategoryPageFragmentMembersInjector.create(coreProvider, serviceProvider);
  }

  @Override
  public void inject(CategoryPageFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class CategoryPageFragmentComponentBuilder {
    private CategoryPageFragmentDependencies dependencies;

    private CategoryPageFragmentComponentBuilder() {}

    public CategoryPageFragmentComponent build() {
      // Guards against build without setDependencies, since the providers would otherwise hold a
      // null dependencies reference and fail only when injecting.
      if (dependencies == null) {
        throw new IllegalStateException(
            CategoryPageFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new CategoryPageFragmentComponentImpl(this);
    }

    public CategoryPageFragmentComponentBuilder setDependencies(
        CategoryPageFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
