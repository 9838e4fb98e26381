/*
 * Builds a CategoryFragment injector from an ItemFragmentDependencies object that supplies a Bus
 * and an AmediaRepository. The builder must be given the dependencies before build. The
 * constructor's initialize then makes one provider per getter and combines them into
 * CategoryFragmentMembersInjector. inject passes each CategoryFragment to that injector.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.ui.fragment.CategoryFragment;
import ky.beeline.amediateka.ui.fragment.CategoryFragmentMembersInjector;

public final class ItemFragmentComponentImpl implements ItemFragmentComponent {
  private Provider<Bus> coreProvider;

  private Provider<AmediaRepository> serviceProvider;

  private MembersInjector<CategoryFragment> fragmentInjector;

  private ItemFragmentComponentImpl(ItemFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ItemFragmentComponentBuilder builder() {
    return new ItemFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ItemFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Both providers copy the same dependencies reference at setup, so they read from one
          // object even if the builder changes afterwards.
          private final ItemFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceProvider =
        new Factory<AmediaRepository>() {
          private final ItemFragmentDependencies dependencies = builder.dependencies;

          @Override
          public AmediaRepository get() {
            // Each get calls getServiceDependency afresh, so whether the same repository comes
            // back every time depends on the dependencies object; a null result throws
            // NullPointerException here.
            return Preconditions.checkNotNull(
                dependencies.getServiceDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = CategoryFragmentMembersInjector.create(coreProvider, serviceProvider);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    fragmentInjector.injectMembers(categoryFragment);
  }

  public static final class ItemFragmentComponentBuilder {
    private ItemFragmentDependencies dependencies;

    private ItemFragmentComponentBuilder() {}

    public ItemFragmentComponent build() {
      // Stops build when setDependencies was never called, since both providers would otherwise
      // dereference null at injection time.
      if (dependencies == null) {
        throw new IllegalStateException(
            ItemFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new ItemFragmentComponentImpl(this);
    }

    public ItemFragmentComponentBuilder setDependencies(ItemFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
