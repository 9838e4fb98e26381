/*
 * Dagger-built component that gathers an AuthActivity's dependencies. A Builder takes an
 * ActivityModule and an AppComponent, both required, and build runs initialize once to wire one
 * Provider per dependency. Seven providers ask the AppComponent again on every get, while the
 * InputMethodManager comes from the ActivityModule and is cached for the component's life. inject
 * passes all eight providers to AuthActivityMembersInjector, and getCoreDependency, required by
 * the parent interfaces, hands out the Bus.
 */
package ky.beeline.amediateka.di.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.di.app.AppComponent;
import ky.beeline.amediateka.ui.activity.AuthActivity;
import ky.beeline.amediateka.ui.activity.AuthActivityMembersInjector;

public final class DaggerAuthActivityComponent implements AuthActivityComponent {
  /**
   * Yields the Bus returned by AppComponent.getImageLoader, and backs both injection and
   * getCoreDependency.
   */
  private Provider<Bus> apiClientProvider;

  private Provider<Context> contextProvider;

  private Provider<DataRepository> sessionProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<TelephonyManager> telephonyProvider;

  private Provider<ConnectivityManager> connectivityProvider;

  private Provider<InputMethodManager> inputMethodProvider;

  private Provider<AmediaRepository> configProvider;

  private MembersInjector<AuthActivity> injector;

  /**
   * Reached only through Builder.build, which has already checked both inputs, and the assert
   * fires only when assertions are enabled.
   */
  private DaggerAuthActivityComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory copies builder.appComponent into its own final field when it is
   * created, so later Builder calls cannot change it. The factories cache nothing: every get calls
   * the AppComponent again, and Preconditions.checkNotNull turns a null answer into a
   * NullPointerException carrying the message shown.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiClientProvider =
        new Factory<Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must be assigned before inputMethodProvider, which receives this provider by value; if it
    // were still null, the factory's assert or a later get would fail.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sessionProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferencesStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.preferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.telephonyProvider =
        new Factory<TelephonyManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TelephonyManager get() {
            return Preconditions.checkNotNull(
                appComponent.getTelephonyManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.connectivityProvider =
        new Factory<ConnectivityManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConnectivityManager get() {
            return Preconditions.checkNotNull(
                appComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The only provider built from the ActivityModule. Its factory is passed through
    // DoubleCheck.provider before use.
    this.inputMethodProvider =
        DoubleCheck.provider(InputMethodManagerFactory.create(builder.activityModule, contextProvider));
    // Depends only on builder.appComponent, so its place among the providers does not matter, but
    // it must come before the injector below.
    this.configProvider =
        new Factory<AmediaRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AmediaRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every provider must be set by this point because create receives their current values, and
    // the argument order follows the parameters of AuthActivityMembersInjector.create.
    this.injector =
        AuthActivityMembersInjector.create(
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
   * Can be called again on a new activity; the cached InputMethodManager is reused, while the
   * other providers go back to the AppComponent on every get.
   */
  @Override
  public void inject(AuthActivity authActivity) {
    injector.injectMembers(authActivity);
  }

  /**
   * Fetches a fresh answer from AppComponent.getImageLoader on each call.
   */
  @Override
  public Bus getCoreDependency() {
    return apiClientProvider.get();
  }

  /**
   * The setters reject null at once with NullPointerException, and build rejects any unset input
   * with an IllegalStateException that names its class.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are unset the message names ActivityModule.
     */
    public AuthActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
