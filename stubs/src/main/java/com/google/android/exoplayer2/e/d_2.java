/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the media codec utilities, with the exception for a failed query
 * of the device's decoders.
 */
package com.google.android.exoplayer2.e;

public final class d_2 {

    private d_2() {
    }

    /** The device's decoders could not be queried. */
    public static final class b_2 extends Exception {

        public b_2(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
