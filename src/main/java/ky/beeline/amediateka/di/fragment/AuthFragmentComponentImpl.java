/*
 * Builds an AuthFragment injector from an AuthFragmentDependencies object supplied from outside. A
 * caller gets a builder, sets the dependencies and calls build, which fails unless they were set.
 * The constructor then wraps the dependencies' Bus getter in a provider and hands that provider to
 * AuthFragmentMembersInjector. Each inject call passes the fragment to that injector.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.AuthFragment;
import ky.beeline.amediateka.ui.fragment.AuthFragmentMembersInjector;

public final class AuthFragmentComponentImpl implements AuthFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<AuthFragment> fragmentInjector;

  private AuthFragmentComponentImpl(AuthFragmentComponentBuilder builder) {
    // Checked only when the JVM runs with assertions enabled; build is the only caller and passes
    // its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static AuthFragmentComponentBuilder builder() {
    return new AuthFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AuthFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Captures the dependencies when initialize runs, so calling setDependencies again on
          // the same builder later does not change this component.
          private final AuthFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            // Asks the dependencies on every get with no caching; a null Bus throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = AuthFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(AuthFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class AuthFragmentComponentBuilder {
    private AuthFragmentDependencies dependencies;

    private AuthFragmentComponentBuilder() {}

    public AuthFragmentComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(AuthFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentComponentImpl(this);
    }

    public AuthFragmentComponentBuilder setDependencies(AuthFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
