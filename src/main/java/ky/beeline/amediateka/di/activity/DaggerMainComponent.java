/*
 * Dagger-built component for the main screen that injects both MainActivity and SideMenu from one
 * set of providers. The Builder needs an ActivityModule and an AppComponent, and build then runs
 * initialize. initialize wires seven providers that query the AppComponent on each get, plus one
 * InputMethodManager provider from the ActivityModule that is cached per component. MainActivity's
 * injector takes all eight providers and SideMenu's takes only four. getCoreDependency and
 * getServiceDependency hand out the Bus and the AmediaRepository.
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
import ky.beeline.amediateka.ui.SideMenu;
import ky.beeline.amediateka.ui.SideMenuMembersInjector;
import ky.beeline.amediateka.ui.activity.MainActivity;
import ky.beeline.amediateka.ui.activity.MainActivityMembersInjector;

public final class DaggerMainComponent implements MainActivityComponent {
  /**
   * Supplies the Bus from AppComponent.getImageLoader, which is used by both injectors and by
   * getCoreDependency.
   */
  private Provider<Bus> apiClientProvider;

  private Provider<Context> contextProvider;

  /**
   * Supplies the AmediaRepository from AppComponent.getRepository, which is shared by both
   * injectors and by getServiceDependency.
   */
  private Provider<AmediaRepository> configProvider;

  private Provider<DataRepository> sessionProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<TelephonyManager> telephonyProvider;

  private Provider<ConnectivityManager> connectivityProvider;

  private Provider<InputMethodManager> inputMethodProvider;

  private MembersInjector<MainActivity> injector;

  /**
   * A separate injector for SideMenu, built from a subset of the same providers.
   */
  private MembersInjector<SideMenu> sideMenuInjector;

  /**
   * Only Builder.build calls this, after both inputs are confirmed, and the assert matters only
   * when assertions are enabled.
   */
  private DaggerMainComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each Factory captures builder.appComponent once, when it is created, in a final field. Nothing
   * is cached at this level: every get calls the AppComponent again, and a null reply becomes a
   * NullPointerException from Preconditions.checkNotNull.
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
    // Needed before inputMethodProvider and both injectors, which receive this provider as a
    // value.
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
    // Set early, before both injectors that take it, and its position relative to the other
    // AppComponent factories does not matter.
    this.configProvider =
        new Factory<AmediaRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AmediaRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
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
    // The only provider drawn from the ActivityModule, with its factory passed through
    // DoubleCheck.provider.
    this.inputMethodProvider =
        DoubleCheck.provider(InputMethodManagerFactory.create(builder.activityModule, contextProvider));
    // All eight providers must exist here because create gets their current values, and their
    // order follows MainActivityMembersInjector.create.
    this.injector =
        MainActivityMembersInjector.create(
            apiClientProvider,
            sessionProvider,
            preferencesProvider,
            telephonyProvider,
            connectivityProvider,
            contextProvider,
            inputMethodProvider,
            configProvider);
    // SideMenu gets only the repository, the Bus provider, the context and DataRepository, in the
    // order SideMenuMembersInjector.create expects.
    this.sideMenuInjector =
        SideMenuMembersInjector.create(
            configProvider, apiClientProvider, contextProvider, sessionProvider);
  }

  /**
   * Java picks this overload or the MainActivity one by the argument's static type, and this one
   * fills a SideMenu using its four providers.
   */
  @Override
  public void inject(SideMenu mainActivity) {
    sideMenuInjector.injectMembers(mainActivity);
  }

  /**
   * Fills a MainActivity, and the InputMethodManager it receives is the one cached for this
   * component.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injector.injectMembers(mainActivity);
  }

  /**
   * Each call reaches AppComponent.getImageLoader again.
   */
  @Override
  public Bus getCoreDependency() {
    return apiClientProvider.get();
  }

  /**
   * Returns whatever AppComponent.getRepository gives now, and a null reply throws
   * NullPointerException.
   */
  @Override
  public AmediaRepository getServiceDependency() {
    return configProvider.get();
  }

  /**
   * The setters reject null immediately with NullPointerException, and build throws
   * IllegalStateException for any input left unset, checking the module first.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the interface type, so callers see only MainActivityComponent's methods.
     */
    public MainActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
