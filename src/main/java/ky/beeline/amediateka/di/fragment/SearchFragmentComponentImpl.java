/*
 * Builds a SearchFragment injector from a SearchFragmentDependencies object that supplies a Bus
 * and an Android InputMethodManager. The caller sets the dependencies on the builder and calls
 * build. initialize wraps each getter in its own provider and passes both to
 * SearchFragmentMembersInjector, the Bus provider first and the InputMethodManager provider
 * second. inject then forwards each fragment to that injector.
 */
package ky.beeline.amediateka.di.fragment;

import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.ui.fragment.SearchFragment;
import ky.beeline.amediateka.ui.fragment.SearchFragmentMembersInjector;

public final class SearchFragmentComponentImpl implements SearchFragmentComponent {
  private Provider<Bus> coreProvider;

  /**
   * Gets the InputMethodManager only through the dependencies object; this component does not look
   * it up from Android itself.
   */
  private Provider<InputMethodManager> inputMethodManagerProvider;

  private MembersInjector<SearchFragment> fragmentInjector;

  private SearchFragmentComponentImpl(SearchFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SearchFragmentComponentBuilder builder() {
    return new SearchFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          private final SearchFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.inputMethodManagerProvider =
        new Factory<InputMethodManager>() {
          private final SearchFragmentDependencies dependencies = builder.dependencies;

          @Override
          public InputMethodManager get() {
            // Asks getInputMethodManager on every get; if it returns null the call fails with
            // NullPointerException and this message instead of passing null to the fragment.
            return Preconditions.checkNotNull(
                dependencies.getInputMethodManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector =
        SearchFragmentMembersInjector.create(coreProvider, inputMethodManagerProvider);
  }

  @Override
  public void inject(SearchFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class SearchFragmentComponentBuilder {
    private SearchFragmentDependencies dependencies;

    private SearchFragmentComponentBuilder() {}

    public SearchFragmentComponent build() {
      if (dependencies == null) {
        // Thrown when build runs before setDependencies, since both providers would otherwise
        // dereference null later.
        throw new IllegalStateException(
            SearchFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentComponentImpl(this);
    }

    public SearchFragmentComponentBuilder setDependencies(SearchFragmentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
