/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the player factory.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    public static p a(Context context, com.google.android.exoplayer2.i.h<?> trackSelector, c_2 loadControl,
            com.google.android.exoplayer2.c.c_2<com.google.android.exoplayer2.c.f> drmSessionManager,
            boolean preferExtensionDecoders) {
        return new p(trackSelector, drmSessionManager, preferExtensionDecoders);
    }
}
