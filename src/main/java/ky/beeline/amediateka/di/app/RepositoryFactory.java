/*
 * Produces the repository by gathering four inputs from providers (context, network service,
 * shared preferences and preferences store) and handing them to the network module in that order.
 * Every get reads all four providers, so any uncached one builds new objects each time. For
 * example, an uncached service provider means a new HTTP client for every repository. A null
 * repository from the module raises NullPointerException with the fixed message.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.networking.AmediaService;

public final class RepositoryFactory implements Factory<AmediaRepository> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AmediaService> amediaServiceProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<DataRepository> preferencesStoreProvider;

    /**
     * These checks run only when assertions are enabled. Otherwise a null provider is stored as is
     * and fails later, when get dereferences it.
     */
    public RepositoryFactory(NetworkModule module, Provider<Context> contextProvider, Provider<AmediaService> amediaServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DataRepository> preferencesStoreProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert amediaServiceProvider != null;
        this.amediaServiceProvider = amediaServiceProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert preferencesStoreProvider != null;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static Factory<AmediaRepository> create(NetworkModule module, Provider<Context> contextProvider, Provider<AmediaService> amediaServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DataRepository> preferencesStoreProvider) {
        return new RepositoryFactory(module, contextProvider, amediaServiceProvider, sharedPreferencesProvider, preferencesStoreProvider);
    }

    public AmediaRepository get() {
        // Java evaluates the arguments left to right, so the preferences store is fetched last,
        // after the service and a preferences object have already been obtained.
        return Preconditions.checkNotNull(module.provideRepository(contextProvider.get(), amediaServiceProvider.get(), sharedPreferencesProvider.get(), preferencesStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
