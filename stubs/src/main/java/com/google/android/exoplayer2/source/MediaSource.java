/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the media source, the base of the DASH, SmoothStreaming, HLS and progressive sources. A source
 * keeps its URI and loads nothing: prepared, it reports a timeline of one window that can be sought
 * and does not grow.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Timeline;

public abstract class MediaSource {

    private final Uri uri;

    protected MediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Prepares the source and returns its timeline. */
    public Timeline prepareSource() {
        // Every source, live or not, gets this same timeline; the library builds it from the
        // loaded manifest or media.
        return new Timeline(true, false);
    }
}
