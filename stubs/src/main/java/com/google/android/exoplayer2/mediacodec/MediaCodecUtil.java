/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the media codec utilities, with the exception for a failed query of the device's decoders.
 */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    private MediaCodecUtil() {
    }

    /** The device's decoders could not be queried. */
    public static final class DecoderQueryException extends Exception {

        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
