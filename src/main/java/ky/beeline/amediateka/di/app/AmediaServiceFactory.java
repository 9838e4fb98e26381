/*
 * Supplies the network service by asking the network module on every get. Nothing is cached here,
 * so each call builds a new service unless the caller wraps this factory.
 */
package ky.beeline.amediateka.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ky.beeline.amediateka.networking.AmediaService;

public final class AmediaServiceFactory implements Factory<AmediaService> {
    private final NetworkModule module;

    public AmediaServiceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AmediaService> create(NetworkModule module) {
        return new AmediaServiceFactory(module);
    }

    public AmediaService get() {
        // If the module returns null, this throws NullPointerException carrying the given message.
        return Preconditions.checkNotNull(module.provideAmediaService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
