/*
 * Produces shared preferences by reading a context from its provider and passing it to the app
 * module. The module call happens on every get, so nothing is cached here.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<SharedPreferences> create(AppModule module,
                                                    Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public SharedPreferences get() {
        // The context provider is read on every call. If the module returns null, this throws
        // NullPointerException with the fixed message.
        return Preconditions.checkNotNull(module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
