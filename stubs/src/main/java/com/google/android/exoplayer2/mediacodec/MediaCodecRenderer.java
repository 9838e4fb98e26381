/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the media codec renderer, with the exception for a decoder that cannot be initialised.
 */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecRenderer {

    private MediaCodecRenderer() {
    }

    /** A decoder could not be initialised. */
    public static final class DecoderInitializationException extends Exception {

        /** The MIME type that needed a decoder. */
        public final String mimeType;

        /** Whether a secure decoder was required. */
        public final boolean secureDecoderRequired;

        /** The decoder that failed, or null if none was found. */
        public final String decoderName;

        public DecoderInitializationException(String mimeType, Throwable cause, boolean secureDecoderRequired,
                String decoderName) {
            super("Decoder init failed: " + decoderName + ", " + mimeType, cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
        }
    }
}
