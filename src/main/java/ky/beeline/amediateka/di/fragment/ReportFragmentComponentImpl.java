/*
 * Builds a ReportFragment injector from the Bus offered by a ReportFragmentDependencies object.
 * The builder collects the dependencies, and build checks that they were set before constructing
 * the component. Its initialize wires a Bus provider into ReportFragmentMembersInjector before
 * inject can be used.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.ReportFragment;
import ky.beeline.amediateka.ui.fragment.ReportFragmentMembersInjector;

public final class ReportFragmentComponentImpl implements ReportFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<ReportFragment> fragmentInjector;

  private ReportFragmentComponentImpl(ReportFragmentComponentBuilder builder) {
    assert builder != null;
    // initialize must finish inside the constructor, because inject uses fragmentInjector and
    // would throw NullPointerException if it were still unset.
    initialize(builder);
  }

  public static ReportFragmentComponentBuilder builder() {
    return new ReportFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ReportFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Copies the builder's reference at setup, so later setDependencies calls on that
          // builder leave this component unchanged.
          private final ReportFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = ReportFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(ReportFragment fragment) {
    // Forwards to the injector built once at construction; the same injector serves every fragment
    // passed in.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class ReportFragmentComponentBuilder {
    private ReportFragmentDependencies dependencies;

    private ReportFragmentComponentBuilder() {}

    public ReportFragmentComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(
            ReportFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new ReportFragmentComponentImpl(this);
    }

    public ReportFragmentComponentBuilder setDependencies(ReportFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
