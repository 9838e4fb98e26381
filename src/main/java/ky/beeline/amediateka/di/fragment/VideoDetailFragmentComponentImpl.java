/*
 * Builds a VideoDetailFragment injector from the Bus exposed by a VideoDetailFragmentDependencies
 * object. A caller takes a builder, sets the dependencies and calls build, which checks that they
 * are present. initialize then wraps the Bus getter in a provider for
 * VideoDetailFragmentMembersInjector, and inject passes each fragment to it.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.VideoDetailFragment;
import ky.beeline.amediateka.ui.fragment.VideoDetailFragmentMembersInjector;

public final class VideoDetailFragmentComponentImpl implements VideoDetailFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<VideoDetailFragment> fragmentInjector;

  private VideoDetailFragmentComponentImpl(VideoDetailFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static VideoDetailFragmentComponentBuilder builder() {
    return new VideoDetailFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoDetailFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          // Taken from the builder at setup time, so this provider keeps the object set before
          // build even if the builder later receives another.
          private final VideoDetailFragmentComponent.VideoDetailFragmentDependencies dependencies =
              builder.dependencies;

          @Override
          public Bus get() {
            // Each get asks getCoreDependency again; a null answer throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = VideoDetailFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(VideoDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class VideoDetailFragmentComponentBuilder {
    private VideoDetailFragmentComponent.VideoDetailFragmentDependencies dependencies;

    private VideoDetailFragmentComponentBuilder() {}

    public VideoDetailFragmentComponent build() {
      if (dependencies == null) {
        // The message uses the canonical name, so it reads as the nested type's full dotted name
        // followed by must be set.
        throw new IllegalStateException(
            VideoDetailFragmentComponent.VideoDetailFragmentDependencies.class.getCanonicalName()
                + " must be set");
      }
      return new VideoDetailFragmentComponentImpl(this);
    }

    public VideoDetailFragmentComponentBuilder setDependencies(
        VideoDetailFragmentComponent.VideoDetailFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
