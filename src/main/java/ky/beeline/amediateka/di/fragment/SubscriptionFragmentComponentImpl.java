/*
 * Builds a SubscriptionFragment injector whose only input is the Bus from a
 * SubscriptionFragmentDependencies object. The required order is builder, setDependencies, build,
 * then inject. build rejects a missing dependencies object, and the constructor wires a Bus
 * provider into SubscriptionFragmentMembersInjector.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.SubscriptionFragment;
import ky.beeline.amediateka.ui.fragment.SubscriptionFragmentMembersInjector;

public final class SubscriptionFragmentComponentImpl implements SubscriptionFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<SubscriptionFragment> fragmentInjector;

  private SubscriptionFragmentComponentImpl(SubscriptionFragmentComponentBuilder builder) {
    assert builder != null;
    // Runs initialize before the instance is returned, so fragmentInjector is set before any
    // inject call.
    initialize(builder);
  }

  public static SubscriptionFragmentComponentBuilder builder() {
    return new SubscriptionFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubscriptionFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Reads builder.dependencies once when initialize runs; by then build has already
          // checked that it is non-null.
          private final SubscriptionFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            // Returns whatever getCoreDependency gives on each call, failing with
            // NullPointerException and this message when that is null.
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = SubscriptionFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(SubscriptionFragment fragment) {
    // Uses the single injector made in initialize, so no new providers are created per fragment.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class SubscriptionFragmentComponentBuilder {
    private SubscriptionFragmentDependencies dependencies;

    private SubscriptionFragmentComponentBuilder() {}

    public SubscriptionFragmentComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(
            SubscriptionFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new SubscriptionFragmentComponentImpl(this);
    }

    public SubscriptionFragmentComponentBuilder setDependencies(
        SubscriptionFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
