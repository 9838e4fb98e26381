/*
 * Implements the app component by wiring each exposed object to a provider chain, which the
 * constructor builds once from the app and network modules. Callers get an instance through the
 * builder, which requires an app module and makes a default network module when none is set. Each
 * getter only delegates to its provider. The repository sits at the end of the chain and draws on
 * the context, the network service, shared preferences and the preferences store, so the first
 * request for it may build those first.
 */
package ky.beeline.amediateka.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.networking.AmediaService;

public final class DaggerAppComponent implements AppComponent {
    /**
     * This provider is left unwrapped, so each get calls the module again: once when the
     * preferences store is created and once more when the repository is created.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<TelephonyManager> telephonyManagerProvider;
    private Provider<Bus> imageLoaderProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<DataRepository> preferencesStoreProvider;
    /**
     * Also unwrapped: each get builds a new HTTP client and service, but the cached repository
     * asks for one only when it is first created.
     */
    private Provider<AmediaService> amediaServiceProvider;
    private Provider<AmediaRepository> repositoryProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        // Every provider field is assigned here, so the component is fully wired before the
        // builder returns it.
        initialize(builder);
    }

    // Wrapped providers keep a single instance; the unwrapped ones create a new one on each call.
    private void initialize(final Builder builder) {
        // Order matters. Each create call captures the provider fields as they stand at that
        // moment. So the context provider must be set before the factories that take it, and the
        // service and preferences store providers before the repository; set later, they would be
        // passed as null.
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.sharedPreferencesProvider = SharedPreferencesFactory.create(builder.appModule, contextProvider);
        this.telephonyManagerProvider = DoubleCheck.provider(TelephonyManagerFactory.create(builder.appModule, contextProvider));
        this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.networkModule));
        this.connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(builder.appModule, contextProvider));
        // The cached store keeps the preferences object it received when it was first created,
        // even though the preferences provider itself is uncached.
        this.preferencesStoreProvider = DoubleCheck.provider(PreferencesStoreFactory.create(builder.networkModule,contextProvider,sharedPreferencesProvider));
        this.amediaServiceProvider = AmediaServiceFactory.create(builder.networkModule);
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.networkModule, contextProvider, amediaServiceProvider,
                sharedPreferencesProvider, preferencesStoreProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * The no-op injector sets no fields, so this call leaves the application unchanged.
     */
    public void inject(final LpiApplication application) {
        MembersInjectors.noOp().injectMembers(application);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.get();
    }

    public TelephonyManager getTelephonyManager() {
        return telephonyManagerProvider.get();
    }

    public Bus getImageLoader() {
        return imageLoaderProvider.get();
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManagerProvider.get();
    }

    public DataRepository getPreferencesStore() {
        return preferencesStoreProvider.get();
    }

    public AmediaRepository getRepository() {
        return repositoryProvider.get();
    }

    /**
     * Collects the two modules before build. Each build makes a new component with its own cached
     * instances, but it shares the same module objects.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing app module is the only failure: it throws IllegalStateException naming the
            // module class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The network module has a no-argument constructor, so a default one is made. It is
            // also stored in the builder, so later builds reuse it.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder setAppModule(AppModule appModule) {
            // Null is rejected at once with NullPointerException, before build is ever reached.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
