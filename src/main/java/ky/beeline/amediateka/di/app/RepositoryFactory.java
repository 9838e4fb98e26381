package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.common.DataRepository;
import ky.beeline.amediateka.networking.AmediaService;

/**
 * Builds an AmediaRepository from four providers. Every get() pulls a value from each of them, so
 * providers that keep no instance give fresh objects per repository.
 */
public final class RepositoryFactory implements a.a.a_2 {
    private final NetworkModule module;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<AmediaService> amediaServiceProvider;
    private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;
    private final javax.a.a_2<DataRepository> preferencesStoreProvider;

    public RepositoryFactory(NetworkModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<AmediaService> amediaServiceProvider, javax.a.a_2<SharedPreferences> sharedPreferencesProvider, javax.a.a_2<DataRepository> preferencesStoreProvider) {
        // Assertions take effect only with -ea. Without it, a null provider surfaces as a
        // NullPointerException in get().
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

    public static a.a.a_2<AmediaRepository> create(NetworkModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<AmediaService> amediaServiceProvider, javax.a.a_2<SharedPreferences> sharedPreferencesProvider, javax.a.a_2<DataRepository> preferencesStoreProvider) {
        return new RepositoryFactory(module, contextProvider, amediaServiceProvider, sharedPreferencesProvider, preferencesStoreProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    public AmediaRepository get() {
        // Arguments follow provideRepository's parameter order: context, service, preferences,
        // then data repository.
        return a.a.c_2.a(module.provideRepository(contextProvider.a(), amediaServiceProvider.a(), sharedPreferencesProvider.a(), preferencesStoreProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
