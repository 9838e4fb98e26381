/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the player factory.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector<?> trackSelector,
            DefaultLoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
            boolean preferExtensionDecoders) {
        // The context and load control are ignored here, whereas the library passes them to the
        // player it builds.
        return new SimpleExoPlayer(trackSelector, drmSessionManager, preferExtensionDecoders);
    }
}
