/*
 * Returns the application context that the app module reports, and throws NullPointerException if
 * the module gives back null.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    public Context get() {
        // The module returns the application context, so every caller receives a context with app
        // lifetime.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
