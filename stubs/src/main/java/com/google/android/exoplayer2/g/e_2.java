/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the progressive (extractor) media source.
 */
package com.google.android.exoplayer2.g;

import android.net.Uri;
import android.os.Handler;

public final class e_2 extends g {

    public e_2(Uri uri, com.google.android.exoplayer2.j.f.a_2 dataSourceFactory,
            com.google.android.exoplayer2.d.c_2 extractorsFactory, Handler eventHandler, a_2 eventListener) {
        super(uri);
    }
}
