/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the media source, the base of the DASH, SmoothStreaming, HLS and
 * progressive sources. A source keeps its URI and loads nothing: prepared, it reports a timeline
 * of one window that can be sought and does not grow.
 */
package com.google.android.exoplayer2.g;

import android.net.Uri;

import com.google.android.exoplayer2.q;

public abstract class g {

    private final Uri uri;

    protected g(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Prepares the source and returns its timeline. */
    public q prepareSource() {
        return new q(true, false);
    }
}
