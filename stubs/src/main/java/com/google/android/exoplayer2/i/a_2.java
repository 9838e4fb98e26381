/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the adaptive video track selection, with its factory.
 */
package com.google.android.exoplayer2.i;

public final class a_2 {

    private a_2() {
    }

    /** Makes adaptive video track selections. */
    public static final class a_3 {

        private final com.google.android.exoplayer2.j.k bandwidthMeter;

        public a_3(com.google.android.exoplayer2.j.k bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
