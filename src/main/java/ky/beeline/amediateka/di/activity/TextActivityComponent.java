/*
 * Wires the objects TextActivity needs. The Builder collects an ActivityModule and an
 * AppComponent; build() rejects a missing one and otherwise constructs the component, whose
 * initialize creates eight providers and a members injector. inject fills a TextActivity through
 * that injector, and getCoreDependency returns the Bus via TextComponent. Only the
 * InputMethodManager provider caches; the rest call AppComponent and null-check on every request.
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
import ky.beeline.amediateka.ui.activity.TextActivity;
import ky.beeline.amediateka.ui.activity.TextActivityMembersInjector;

/**
 * Obtained only from Builder.build(), typed as TextComponent.
 */
public final class TextActivityComponent implements TextComponent {
  private javax.inject.Provider<Bus> apiClientProvider;

  /**
   * DataRepository taken from AppComponent.getPreferencesStore(), fetched again on each get().
   */
  private javax.inject.Provider<DataRepository> sessionProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<TelephonyManager> telephonyProvider;

  private javax.inject.Provider<ConnectivityManager> connectivityProvider;

  /**
   * Also feeds the InputMethodManager factory, so it is assigned before that provider.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<InputMethodManager> inputMethodProvider;

  /**
   * Repository from AppComponent.getRepository(), null-checked on every request.
   */
  private javax.inject.Provider<AmediaRepository> configProvider;

  private dagger.MembersInjector<TextActivity> injector;

  private TextActivityComponent(Builder builder) {
    // Runs only with assertions enabled; build() passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component; steps that read providers come after the ones they read, or a null
   * provider would be passed on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiClientProvider =
        new dagger.internal.Factory<Bus>() {
          // Each factory copies builder.appComponent at creation, so the builder is not read
          // again.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            // A null return becomes a NullPointerException with this message, not a null
            // injection.
            return Preconditions.<Bus>checkNotNull(
                appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.contextProvider =
        new dagger.internal.Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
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
    // DoubleCheck gives one InputMethodManager per component: built on the first get(), returned
    // on later and concurrent calls.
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
    // Providers are passed positionally, in the order create() declares.
    this.injector =
        TextActivityMembersInjector.create(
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
  public void inject(TextActivity activity) {
    // Repeated calls re-read AppComponent values but keep the cached InputMethodManager.
    injector.injectMembers(activity);
  }

  @Override
  public Bus getCoreDependency() {
    // Not cached; a null from AppComponent throws here.
    return apiClientProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }
    
    /**
     * Null throws at once; a second call replaces the module.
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
     * Each successful call builds a new component with separate caches.
     */
    public TextComponent build() {
      // If both values are unset, the message names ActivityModule because it is tested first.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TextActivityComponent(this);
    }
  }
}
