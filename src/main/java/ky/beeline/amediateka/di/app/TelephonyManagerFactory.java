/*
 * Produces the telephony manager by reading a context from its provider and asking the app module
 * for the system service. A null result is rejected before return.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelephonyManagerFactory implements Factory<TelephonyManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public TelephonyManagerFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<TelephonyManager> create(AppModule module,
                                                   Provider<Context> contextProvider) {
        return new TelephonyManagerFactory(module, contextProvider);
    }

    public TelephonyManager get() {
        // The context is read on every call. A missing service surfaces here as
        // NullPointerException with the fixed message, not later at the point of use.
        return Preconditions.checkNotNull(module.provideTelephonyManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
