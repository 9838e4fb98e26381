/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default SmoothStreaming chunk source, with its factory.
 */
package com.google.android.exoplayer2.g.d;

public final class a_2 {

    private a_2() {
    }

    /** Makes the chunk sources of a SmoothStreaming media source. */
    public static final class a_3 {

        private final com.google.android.exoplayer2.j.f.a_2 dataSourceFactory;

        public a_3(com.google.android.exoplayer2.j.f.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
