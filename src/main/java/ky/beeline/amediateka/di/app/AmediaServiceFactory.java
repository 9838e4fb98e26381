package ky.beeline.amediateka.di.app;

import ky.beeline.amediateka.networking.AmediaService;

public final class AmediaServiceFactory implements a.a.a_2 {
    private final NetworkModule module;

    public AmediaServiceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.a_2<AmediaService> create(NetworkModule module) {
        return new AmediaServiceFactory(module);
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Every get() runs provideAmediaService, which builds a new HTTP client and Retrofit instance
     * each time.
     */
    public AmediaService get() {
        return a.a.c_2.a(module.provideAmediaService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
