/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the default SmoothStreaming chunk source, with its factory.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {

    private DefaultSsChunkSource() {
    }

    /** Makes the chunk sources of a SmoothStreaming media source. */
    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
