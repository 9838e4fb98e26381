package ky.beeline.amediateka.di.app;

import android.app.Application;

/**
 * Holds no instance itself; each get() asks the module again, which returns the application passed
 * to AppModule.
 */
public final class ApplicationFactory implements a.a.a_2 {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.a_2<Application> create(AppModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public Object a() {
        return get();
    }

    public Application get() {
        return a.a.c_2.a(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
