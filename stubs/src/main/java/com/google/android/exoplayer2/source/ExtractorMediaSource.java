/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the progressive (extractor) media source.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource extends MediaSource {

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
            AdaptiveMediaSourceEventListener eventListener) {
        // Only the URI is kept; the factories, handler and listener are ignored.
        super(uri);
    }
}
