/*
 * Builds the preferences store by fetching a context and a shared preferences object from its two
 * providers and passing both to the network module. Both providers are read on every get, so with
 * an uncached preferences provider each call triggers a fresh lookup. A null result raises
 * NullPointerException.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ky.beeline.amediateka.data.DataRepository;

public final class PreferencesStoreFactory implements Factory<DataRepository> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferencesStoreFactory(NetworkModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static Factory<DataRepository> create(NetworkModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesStoreFactory(module, contextProvider, sharedPreferencesProvider);
    }

    public DataRepository get() {
        // Arguments are evaluated left to right: the context is read first, then the preferences,
        // and only then does the module build the store.
        return Preconditions.checkNotNull(module.providePreferencesStore(contextProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
