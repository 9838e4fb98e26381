/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the SmoothStreaming media source.
 */
package com.google.android.exoplayer2.g.d;

import android.net.Uri;
import android.os.Handler;

public final class d_2 extends com.google.android.exoplayer2.g.g {

    public d_2(Uri manifestUri, com.google.android.exoplayer2.j.f.a_2 manifestDataSourceFactory,
            a_2.a_3 chunkSourceFactory, Handler eventHandler, com.google.android.exoplayer2.g.a_2 eventListener) {
        super(manifestUri);
    }
}
