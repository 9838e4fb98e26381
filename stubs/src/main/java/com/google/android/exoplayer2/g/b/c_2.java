/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the DASH media source.
 */
package com.google.android.exoplayer2.g.b;

import android.net.Uri;
import android.os.Handler;

public final class c_2 extends com.google.android.exoplayer2.g.g {

    public c_2(Uri manifestUri, com.google.android.exoplayer2.j.f.a_2 manifestDataSourceFactory,
            f.a_2 chunkSourceFactory, Handler eventHandler, com.google.android.exoplayer2.g.a_2 eventListener) {
        super(manifestUri);
    }
}
