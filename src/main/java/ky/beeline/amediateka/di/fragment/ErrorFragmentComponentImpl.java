/*
 * Builds an ErrorFragment injector from a Bus exposed by an ErrorFragmentDependencies object
 * supplied from outside. A caller gets a builder, sets the dependencies and calls build. The
 * constructor then wires a Bus provider into ErrorFragmentMembersInjector, and inject hands each
 * fragment to it.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ErrorFragmentMembersInjector;

public final class ErrorFragmentComponentImpl implements ErrorFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<ErrorFragment> fragmentInjector;

  private ErrorFragmentComponentImpl(ErrorFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ErrorFragmentComponentBuilder builder() {
    return new ErrorFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ErrorFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Reads builder.dependencies once, at setup, rather than each time the Bus is requested.
          private final ErrorFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = ErrorFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(ErrorFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class ErrorFragmentComponentBuilder {
    private ErrorFragmentDependencies dependencies;

    private ErrorFragmentComponentBuilder() {}

    public ErrorFragmentComponent build() {
      // Fails fast with IllegalStateException naming the dependencies type when setDependencies
      // was never called, rather than producing a component whose provider holds null.
      if (dependencies == null) {
        throw new IllegalStateException(
            ErrorFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new ErrorFragmentComponentImpl(this);
    }

    public ErrorFragmentComponentBuilder setDependencies(ErrorFragmentDependencies dependencies) {
      // Rejects null at once with a NullPointerException; a later call replaces the earlier value,
      // and returning this allows chaining before build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
