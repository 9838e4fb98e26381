/*
 * Builds a ChannelDetailFragment injector whose only input is a Bus taken from a
 * ChannelDetailFragmentDependencies object. builder returns a fresh builder, and setDependencies
 * stores a non-null object that build requires. The private constructor runs initialize, which
 * wraps getCoreDependency in a provider and creates ChannelDetailFragmentMembersInjector from it.
 * inject forwards each fragment to that injector.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.ChannelDetailFragment;
import ky.beeline.amediateka.ui.fragment.ChannelDetailFragmentMembersInjector;

public final class ChannelDetailFragmentComponentImpl implements ChannelDetailFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<ChannelDetailFragment> fragmentInjector;

  private ChannelDetailFragmentComponentImpl(ChannelDetailFragmentComponentBuilder builder) {
    // Checked only when the JVM runs with assertions enabled; build passes its own builder, so the
    // value is not null here.
    assert builder != null;
    initialize(builder);
  }

  public static ChannelDetailFragmentComponentBuilder builder() {
    return new ChannelDetailFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChannelDetailFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          private final ChannelDetailFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            // Queries getCoreDependency on each get instead of holding one Bus, and throws
            // NullPointerException with this message if it returns null.
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = ChannelDetailFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(ChannelDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class ChannelDetailFragmentComponentBuilder {
    private ChannelDetailFragmentDependencies dependencies;

    private ChannelDetailFragmentComponentBuilder() {}

    public ChannelDetailFragmentComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(
            ChannelDetailFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new ChannelDetailFragmentComponentImpl(this);
    }

    public ChannelDetailFragmentComponentBuilder setDependencies(
        ChannelDetailFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
