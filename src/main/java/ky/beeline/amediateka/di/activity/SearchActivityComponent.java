/*
 * Wires the objects SearchActivity needs. The Builder gathers an ActivityModule and an
 * AppComponent, and the constructor runs initialize once to create eight providers. inject feeds
 * those providers to a members injector. Besides inject, three overridden methods hand the Bus,
 * the cached InputMethodManager and the repository from getRepository() to callers of
 * SearchComponent. Only the InputMethodManager is cached; the other seven values are fetched from
 * AppComponent and null-checked on every request.
 */
package ky.beeline.amediateka.di.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.di.app.AppComponent;
import ky.beeline.amediateka.ui.activity.SearchActivity;
import ky.beeline.amediateka.ui.activity.SearchActivityMembersInjector;

/**
 * Only built by Builder.build(), which returns it as SearchComponent.
 */
public final class SearchActivityComponent implements SearchComponent {
  private javax.inject.Provider<Bus> apiClientProvider;

  private javax.inject.Provider<DataRepository> sessionProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<TelephonyManager> telephonyProvider;

  private javax.inject.Provider<ConnectivityManager> connectivityProvider;

  private javax.inject.Provider<Context> contextProvider;

  /**
   * Memoized; getInputMethodManager and the injector both draw from it, so they get the same
   * InputMethodManager for this component.
   */
  private javax.inject.Provider<InputMethodManager> inputMethodProvider;

  /**
   * Repository from AppComponent.getRepository(); used by the injector and
   * getRepositoryDependency.
   */
  private javax.inject.Provider<AmediaRepository> configProvider;

  private dagger.MembersInjector<SearchActivity> injector;

  private SearchActivityComponent(Builder builder) {
    // Active only when assertions are enabled; build() always passes its builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiClientProvider =
        new dagger.internal.Factory<Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            return Preconditions.<Bus>checkNotNull(
                appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Assigned ahead of inputMethodProvider because that step reads this field; if it were
    // assigned later, it would still be null there.
    this.contextProvider =
        new dagger.internal.Factory<Context>() {
          // Each factory copies the AppComponent reference at creation, then asks AppComponent
          // anew on every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // A null answer throws NullPointerException with this message rather than flowing into
            // the activity.
            return Preconditions.<Context>checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sessionProvider =
        new dagger.internal.Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.<DataRepository>checkNotNull(
                appComponent.getPreferencesStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.preferencesProvider =
        new dagger.internal.Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.<SharedPreferences>checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.telephonyProvider =
        new dagger.internal.Factory<TelephonyManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TelephonyManager get() {
            return Preconditions.<TelephonyManager>checkNotNull(
                appComponent.getTelephonyManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.connectivityProvider =
        new dagger.internal.Factory<ConnectivityManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConnectivityManager get() {
            return Preconditions.<ConnectivityManager>checkNotNull(
                appComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The first get() builds the InputMethodManager from the module and context; later calls,
    // including concurrent ones, get that same instance.
    this.inputMethodProvider =
        DoubleCheck.provider(
            InputMethodManagerFactory.create(builder.activityModule, contextProvider));
    this.configProvider =
        new dagger.internal.Factory<AmediaRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AmediaRepository get() {
            return Preconditions.<AmediaRepository>checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Providers go in positionally, in the order create() declares its parameters.
    this.injector =
        SearchActivityMembersInjector.create(
            apiClientProvider,
            sessionProvider,
            preferencesProvider,
            telephonyProvider,
            connectivityProvider,
            contextProvider,
            inputMethodProvider,
            configProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    // Repeat calls fetch fresh AppComponent values but reuse the cached InputMethodManager.
    injector.injectMembers(activity);
  }

  @Override
  public Bus getCoreDependency() {
    return apiClientProvider.get();
  }

  /**
   * Returns the same instance on every call for this component, because inputMethodProvider is
   * memoized.
   */
  @Override
  public InputMethodManager getInputMethodManager() {
    return inputMethodProvider.get();
  }

  /**
   * Not cached; each call asks AppComponent again and rejects a null result.
   */
  @Override
  public AmediaRepository getRepositoryDependency() {
    return configProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }
    
    /**
     * Null is refused at once; calling this again replaces the stored module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);

      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }
    
    /**
     * Throws IllegalStateException naming the first missing value, with ActivityModule checked
     * before AppComponent; otherwise returns a fresh component.
     */
    public SearchComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchActivityComponent(this);
    }
  }
}
