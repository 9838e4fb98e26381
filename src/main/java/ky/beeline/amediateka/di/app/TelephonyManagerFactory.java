package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Does a new service lookup on every get(); the context comes from contextProvider each time and
 * goes straight to the module.
 */
public final class TelephonyManagerFactory implements a.a.a_2 {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;

    public TelephonyManagerFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
        // As elsewhere, these asserts check arguments only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<TelephonyManager> create(AppModule module,
                                                   javax.a.a_2<Context> contextProvider) {
        return new TelephonyManagerFactory(module, contextProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    public TelephonyManager get() {
        return a.a.c_2.a(module.provideTelephonyManager(contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
