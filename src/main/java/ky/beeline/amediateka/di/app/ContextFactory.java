package ky.beeline.amediateka.di.app;

import android.content.Context;

/**
 * Each get() calls provideContext again; this factory keeps no instance of its own.
 */
public final class ContextFactory implements a.a.a_2 {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.a_2<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    /**
     * Returns the same object as get().
     */
    @Override
    public Object a() {
        return get();
    }

    public Context get() {
        return a.a.c_2.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
