package ky.beeline.amediateka.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.b.a.b_2;

import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.common.DataRepository;
import ky.beeline.amediateka.networking.AmediaService;

/**
 * Implements AppComponent by handing out instances from providers built once in initialize().
 */
public final class DaggerAppComponent implements AppComponent {
    private javax.a.a_2<SharedPreferences> sharedPreferencesProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<Context> contextProvider;
    private javax.a.a_2<TelephonyManager> telephonyManagerProvider;
    private javax.a.a_2<b_2> imageLoaderProvider;
    private javax.a.a_2<ConnectivityManager> connectivityManagerProvider;
    private javax.a.a_2<DataRepository> preferencesStoreProvider;
    private javax.a.a_2<AmediaService> amediaServiceProvider;
    private javax.a.a_2<AmediaRepository> repositoryProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    // Wrapped providers keep a single instance; the unwrapped ones create a new one on each call.
    private void initialize(final Builder builder) {
        // Order matters here. Each create() receives the field's current value, so contextProvider
        // must be set before the factories that take it; if it were assigned later, they would
        // receive null.
        this.applicationProvider = a.a.d_2.a(ApplicationFactory.create(builder.appModule));
        this.contextProvider = a.a.d_2.a(ContextFactory.create(builder.appModule));
        this.sharedPreferencesProvider = SharedPreferencesFactory.create(builder.appModule, contextProvider);
        this.telephonyManagerProvider = a.a.d_2.a(TelephonyManagerFactory.create(builder.appModule, contextProvider));
        this.imageLoaderProvider = a.a.d_2.a(ImageLoaderFactory.create(builder.networkModule));
        this.connectivityManagerProvider = a.a.d_2.a(ConnectivityManagerFactory.create(builder.appModule, contextProvider));
        // Relies on sharedPreferencesProvider and contextProvider already being assigned above.
        this.preferencesStoreProvider = a.a.d_2.a(PreferencesStoreFactory.create(builder.networkModule,contextProvider,sharedPreferencesProvider));
        // This provider is not wrapped, so every read reaches provideAmediaService and builds a
        // new service.
        this.amediaServiceProvider = AmediaServiceFactory.create(builder.networkModule);
        // Must come last: it reads contextProvider, amediaServiceProvider,
        // sharedPreferencesProvider and preferencesStoreProvider, all assigned earlier.
        this.repositoryProvider = a.a.d_2.a(RepositoryFactory.create(builder.networkModule, contextProvider, amediaServiceProvider,
                sharedPreferencesProvider, preferencesStoreProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return contextProvider.a();
    }

    /**
     * Uses none of this component's providers.
     */
    public void inject(final LpiApplication application) {
        a.a.b_2.a().a(application);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.a();
    }

    public TelephonyManager getTelephonyManager() {
        return telephonyManagerProvider.a();
    }

    public b_2 getImageLoader() {
        return imageLoaderProvider.a();
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManagerProvider.a();
    }

    public DataRepository getPreferencesStore() {
        return preferencesStoreProvider.a();
    }

    public AmediaRepository getRepository() {
        return repositoryProvider.a();
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * AppModule is mandatory because it holds the application. NetworkModule has no state and
         * is created by default when not set.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                // A default is created only here, so calling setNetworkModule before build()
                // replaces it.
                this.networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = a.a.c_2.a(appModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = a.a.c_2.a(networkModule);
            return this;
        }
    }
}
