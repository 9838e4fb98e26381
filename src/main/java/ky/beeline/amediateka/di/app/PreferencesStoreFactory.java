package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import ky.beeline.amediateka.common.DataRepository;

/**
 * Each get() creates a new DataRepository from the current context and preferences; any
 * single-instance behaviour comes from how DaggerAppComponent wraps this factory.
 */
public final class PreferencesStoreFactory implements a.a.a_2 {
    private final NetworkModule module;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

    public PreferencesStoreFactory(NetworkModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static a.a.a_2<DataRepository> create(NetworkModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesStoreFactory(module, contextProvider, sharedPreferencesProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    public DataRepository get() {
        // The context is fetched before the preferences, matching providePreferencesStore's
        // parameter order.
        return a.a.c_2.a(module.providePreferencesStore(contextProvider.a(), sharedPreferencesProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
