/*
 * Builds a TextFragment injector from a Bus supplied by a TextFragmentDependencies object. The
 * builder must receive the dependencies before build. The component then wires a single Bus
 * provider into TextFragmentMembersInjector and forwards each inject call to it.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.TextFragment;
import ky.beeline.amediateka.ui.fragment.TextFragmentMembersInjector;

public final class TextFragmentComponentImpl implements TextFragmentComponent {
  private Provider<Bus> coreProvider;

  private MembersInjector<TextFragment> fragmentInjector;

  private TextFragmentComponentImpl(TextFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static TextFragmentComponentBuilder builder() {
    return new TextFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TextFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          private final TextFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            // Fetches the Bus from the dependencies on every get, not once, and throws
            // NullPointerException with this message if it is null.
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = TextFragmentMembersInjector.create(coreProvider);
  }

  @Override
  public void inject(TextFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class TextFragmentComponentBuilder {
    private TextFragmentDependencies dependencies;

    private TextFragmentComponentBuilder() {}

    public TextFragmentComponent build() {
      // Guards build against a builder that never had setDependencies called, naming the missing
      // type in the message.
      if (dependencies == null) {
        throw new IllegalStateException(
            TextFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new TextFragmentComponentImpl(this);
    }

    public TextFragmentComponentBuilder setDependencies(TextFragmentDependencies dependencies) {
      // checkNotNull throws on null and returns the argument otherwise, so this field is not set
      // to null here.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
