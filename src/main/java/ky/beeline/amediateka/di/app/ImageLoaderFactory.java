package ky.beeline.amediateka.di.app;

import com.b.a.b_2;

public final class ImageLoaderFactory implements a.a.a_2 {
    private final NetworkModule module;

    public ImageLoaderFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.a_2<b_2> create(NetworkModule module) {
        return new ImageLoaderFactory(module);
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * provideImageLoader constructs a new ImageLoader on every call, so this factory returns a
     * different object each time.
     */
    public b_2 get() {
        return a.a.c_2.a(module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
