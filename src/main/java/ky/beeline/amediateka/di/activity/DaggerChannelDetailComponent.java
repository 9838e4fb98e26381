/*
 * Dagger-built component that injects a ChannelDetailActivity and, through the parent interfaces
 * it implements, serves the channel detail, error and list fragments. Its Builder requires both an
 * ActivityModule and an AppComponent before build calls initialize, which creates one Provider per
 * dependency. Seven of those providers forward to the AppComponent on each request, and the one
 * for the InputMethodManager is made by the ActivityModule and memoised. inject runs
 * ChannelDetailActivityMembersInjector with all eight providers, and getCoreDependency returns the
 * Bus.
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
import ky.beeline.amediateka.ui.activity.ChannelDetailActivity;
import ky.beeline.amediateka.ui.activity.ChannelDetailActivityMembersInjector;

public final class DaggerChannelDetailComponent implements ChannelDetailComponent {
  /**
   * Backed by AppComponent.getImageLoader, which must return a Bus, and shared by the injector and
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

  private MembersInjector<ChannelDetailActivity> injector;

  /**
   * Private, so only Builder.build creates it after confirming both inputs; the assert is checked
   * only when assertions are on.
   */
  private DaggerChannelDetailComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers once. Each Factory reads builder.appComponent a single time, at its own
   * creation, into a final field. These factories do no caching, so every get reaches the
   * AppComponent, and a null reply makes Preconditions.checkNotNull throw NullPointerException
   * with the given message.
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
    // Assigned ahead of inputMethodProvider because InputMethodManagerFactory.create takes this
    // provider as a value, so reversing the two would pass it null.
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
    // Built from the ActivityModule and the context provider, with its factory passed through
    // DoubleCheck.provider.
    this.inputMethodProvider =
        DoubleCheck.provider(InputMethodManagerFactory.create(builder.activityModule, contextProvider));
    // Depends only on builder.appComponent, so the one constraint on its position is that the
    // injector below needs it.
    this.configProvider =
        new Factory<AmediaRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AmediaRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // create gets the providers' current values, so all eight must already be assigned, and their
    // order follows ChannelDetailActivityMembersInjector.create.
    this.injector =
        ChannelDetailActivityMembersInjector.create(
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
   * Each call injects the given activity, and the memoised InputMethodManager is shared across
   * calls and across activities injected by this component.
   */
  @Override
  public void inject(ChannelDetailActivity channelDetailActivity) {
    injector.injectMembers(channelDetailActivity);
  }

  /**
   * Asks the AppComponent each time, because the Bus is not stored here.
   */
  @Override
  public Bus getCoreDependency() {
    return apiClientProvider.get();
  }

  /**
   * Null arguments to the setters fail at once with NullPointerException, and a setter that was
   * never called makes build throw IllegalStateException naming the missing class.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChannelDetailComponent build() {
      // Checked before appComponent, so if both are missing the error names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChannelDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Returns this Builder for chaining, and calling it again replaces the earlier component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
