/*
 * Builds a ListFragment injector from a Bus supplied by a ListFragmentDependencies object. The
 * caller sets the dependencies on the builder, calls build, and then calls inject for each
 * fragment. The work is delegated to a members injector created from a single Bus provider.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.FragmentMembersInjector;
import ky.beeline.amediateka.ui.fragment.ListFragment;

public final class ListFragmentComponentImpl implements ListFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<ListFragment> fragmentInjector;

  private ListFragmentComponentImpl(ListFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ListFragmentComponentBuilder builder() {
    return new ListFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ListFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          private final ListFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            // Calls getCoreDependency on every get with no caching; a null result throws
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses FragmentMembersInjector, whose create result is assigned as a
    // MembersInjector<ListFragment>, with the Bus provider as its only input.
    this.fragmentInjector = FragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(ListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class ListFragmentComponentBuilder {
    private ListFragmentDependencies dependencies;

    private ListFragmentComponentBuilder() {}

    public ListFragmentComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(
            ListFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new ListFragmentComponentImpl(this);
    }

    public ListFragmentComponentBuilder setDependencies(ListFragmentDependencies dependencies) {
      // Null is rejected here, so the null check in build only catches the case where
      // setDependencies was never called.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
