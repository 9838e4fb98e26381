/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default DASH chunk source, with its factory.
 */
package com.google.android.exoplayer2.g.b;

public final class f {

    private f() {
    }

    /** Makes the chunk sources of a DASH media source. */
    public static final class a_2 {

        private final com.google.android.exoplayer2.j.f.a_2 dataSourceFactory;

        public a_2(com.google.android.exoplayer2.j.f.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
