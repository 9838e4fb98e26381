package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Nothing is cached here; each get() reads the context provider and asks PreferenceManager for the
 * default preferences again.
 */
public final class SharedPreferencesFactory implements a.a.a_2 {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<SharedPreferences> create(AppModule module,
                                                    javax.a.a_2<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    public SharedPreferences get() {
        // Takes the context from the provider at call time, not at construction time.
        return a.a.c_2.a(module.provideSharedPreferences(contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
