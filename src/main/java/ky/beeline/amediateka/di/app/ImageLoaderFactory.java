/*
 * Supplies the Bus exposed as the image loader by asking the network module, which makes a new
 * ImageLoader on each call. Reuse depends only on the caller's wrapper.
 */
package ky.beeline.amediateka.di.app;

import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderFactory implements Factory<Bus> {
    private final NetworkModule module;

    public ImageLoaderFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Bus> create(NetworkModule module) {
        return new ImageLoaderFactory(module);
    }

    public Bus get() {
        // A null from the module throws NullPointerException with the fixed message.
        return Preconditions.checkNotNull(module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
