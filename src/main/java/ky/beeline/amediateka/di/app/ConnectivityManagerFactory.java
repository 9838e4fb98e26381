/*
 * Builds a connectivity manager by first pulling a context from the injected provider, then
 * passing it to the app module. The result is null-checked before it is returned.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final AppModule module;
    /**
     * This provider is read on every get, so whether the context is shared depends on the
     * provider's own caching.
     */
    private final Provider<Context> contextProvider;

    public ConnectivityManagerFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ConnectivityManager> create(AppModule module,
                                                      Provider<Context> contextProvider) {
        return new ConnectivityManagerFactory(module, contextProvider);
    }

    public ConnectivityManager get() {
        // A null service from the module becomes a NullPointerException with the fixed message.
        return Preconditions.checkNotNull(module.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
