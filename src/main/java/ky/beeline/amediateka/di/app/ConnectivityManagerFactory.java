package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerFactory implements a.a.a_2 {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;

    public ConnectivityManagerFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
        // Java assertions run only when enabled; otherwise a null module or provider is stored and
        // fails on the first get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<ConnectivityManager> create(AppModule module,
                                                      javax.a.a_2<Context> contextProvider) {
        return new ConnectivityManagerFactory(module, contextProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    public ConnectivityManager get() {
        // The context is fetched from its provider on every call, before the module is asked.
        return a.a.c_2.a(module.provideConnectivityManager(contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
