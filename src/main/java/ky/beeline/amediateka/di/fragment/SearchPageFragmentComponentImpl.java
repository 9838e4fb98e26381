/*
 * Builds a SearchPageFragment injector from a SearchPageFragmentDependencies object that supplies
 * an AmediaRepository and a Bus. After setDependencies and build, initialize creates a provider
 * for each value. It hands the Bus provider and the repository provider to
 * SearchPageFragmentMembersInjector, which inject then uses for each fragment.
 */
package ky.beeline.amediateka.di.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.ui.fragment.SearchPageFragment;
import ky.beeline.amediateka.ui.fragment.SearchPageFragmentMembersInjector;

public final class SearchPageFragmentComponentImpl implements SearchPageFragmentComponent {
  private Provider<Bus> coreProvider;

  /**
   * Despite the field name, this provider reads the repository from getRepositoryDependency.
   */
  private Provider<AmediaRepository> serviceProvider;

  private MembersInjector<SearchPageFragment> fragmentInjector;

  private SearchPageFragmentComponentImpl(SearchPageFragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SearchPageFragmentComponentBuilder builder() {
    return new SearchPageFragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchPageFragmentComponentBuilder builder) {

    this.coreProvider =
        new Factory<Bus>() {
          private final SearchPageFragmentDependencies dependencies = builder.dependencies;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                dependencies.getCoreDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceProvider =
        new Factory<AmediaRepository>() {
          // Copied from the builder at setup, so both providers read the same dependencies object
          // for the whole life of this component.
          private final SearchPageFragmentDependencies dependencies = builder.dependencies;

          @Override
          public AmediaRepository get() {
            // No caching: each get calls getRepositoryDependency again, and a null return throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                dependencies.getRepositoryDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = SearchPageFragmentMembersInjector.create(coreProvider, serviceProvider);
  }

  @Override
  public void inject(SearchPageFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class SearchPageFragmentComponentBuilder {
    private SearchPageFragmentDependencies dependencies;

    private SearchPageFragmentComponentBuilder() {}

    public SearchPageFragmentComponent build() {
      if (dependencies == null) {
        throw new IllegalStateException(
            SearchPageFragmentDependencies.class.getCanonicalName() + " must be set");
      }
      return new SearchPageFragmentComponentImpl(this);
    }

    public SearchPageFragmentComponentBuilder setDependencies(
        SearchPageFragmentDependencies dependencies) {
      // Throws NullPointerException at once on null, so the IllegalStateException in build only
      // signals a missing call; the builder returns itself for chaining.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
