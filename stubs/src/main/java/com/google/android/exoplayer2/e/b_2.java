/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the media codec renderer, with the exception for a decoder that
 * cannot be initialised.
 */
package com.google.android.exoplayer2.e;

public final class b_2 {

    private b_2() {
    }

    /** A decoder could not be initialised. */
    public static final class a_2 extends Exception {

        /** The MIME type that needed a decoder. */
        public final String a;

        /** Whether a secure decoder was required. */
        public final boolean b;

        /** The decoder that failed, or null if none was found. */
        public final String c;

        public a_2(String mimeType, Throwable cause, boolean secureDecoderRequired, String decoderName) {
            super("Decoder init failed: " + decoderName + ", " + mimeType, cause);
            a = mimeType;
            b = secureDecoderRequired;
            c = decoderName;
        }
    }
}
