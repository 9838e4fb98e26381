/*
 * Hands out the application object held by the app module, and fails with NullPointerException if
 * the module ever returns null.
 */
package ky.beeline.amediateka.di.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        // This check runs only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<Application> create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public Application get() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
