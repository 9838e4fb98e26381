/*
 * Wires the objects ReportActivity needs. The Builder takes an ActivityModule and an AppComponent,
 * and the constructor runs initialize to create eight providers. inject passes those providers
 * through a members injector into the activity. Seven providers forward each request to an
 * AppComponent method and null-check the result. Only the InputMethodManager provider caches, so
 * one component keeps one InputMethodManager, and the Bus provider also serves getCoreDependency.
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
import ky.beeline.amediateka.ui.activity.ReportActivity;
import ky.beeline.amediateka.ui.activity.ReportActivityMembersInjector;

/**
 * Reached only via Builder.build(), which returns it typed as ReportComponent.
 */
public final class ReportActivityComponent implements ReportComponent {
  /**
   * Bus from AppComponent.getImageLoader(); shared by the injector and getCoreDependency.
   */
  private javax.inject.Provider<Bus> apiClientProvider;

  private javax.inject.Provider<DataRepository> sessionProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<TelephonyManager> telephonyProvider;

  private javax.inject.Provider<ConnectivityManager> connectivityProvider;

  /**
   * Also the input to the InputMethodManager factory, so it is assigned before
   * inputMethodProvider.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<InputMethodManager> inputMethodProvider;

  private javax.inject.Provider<AmediaRepository> configProvider;

  private dagger.MembersInjector<ReportActivity> injector;

  private ReportActivityComponent(Builder builder) {
    // Checked only when assertions are enabled; build(), the sole caller, passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor; inputMethodProvider and injector read providers assigned
   * above them, so reordering the steps could pass a null provider on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiClientProvider =
        new dagger.internal.Factory<Bus>() {
          // Copies the AppComponent reference when the factory is made; get() then calls
          // getImageLoader() anew each time, with no caching.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            // A null from AppComponent becomes a NullPointerException with this message instead of
            // reaching the activity.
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
    // DoubleCheck builds the value on the first get() and returns it on every later call, locking
    // so concurrent first calls still share one instance.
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
    this.injector =
        ReportActivityMembersInjector.create(
            apiClientProvider,
            sessionProvider,
            preferencesProvider,
            telephonyProvider,
            connectivityProvider,
            contextProvider,
            inputMethodProvider,
            configProvider);
  }

  /**
   * Each call re-reads every AppComponent-backed value but reuses the InputMethodManager cached by
   * this component.
   */
  @Override
  public void inject(ReportActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Goes back to AppComponent on every call; a null result fails here.
   */
  @Override
  public Bus getCoreDependency() {
    return apiClientProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }
    
    /**
     * A null argument throws NullPointerException at once rather than waiting for build().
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
     * Each call yields a new component with its own providers, hence its own InputMethodManager
     * cache.
     */
    public ReportComponent build() {
      // Checked first, so when both values are missing the message names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReportActivityComponent(this);
    }
  }
}
