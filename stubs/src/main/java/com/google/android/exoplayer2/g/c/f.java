/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the HLS media source.
 */
package com.google.android.exoplayer2.g.c;

import android.net.Uri;
import android.os.Handler;

public final class f extends com.google.android.exoplayer2.g.g {

    public f(Uri manifestUri, com.google.android.exoplayer2.j.f.a_2 dataSourceFactory, Handler eventHandler,
            com.google.android.exoplayer2.g.a_2 eventListener) {
        super(manifestUri);
    }
}
