/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the exception for a DRM scheme that cannot be used.
 */
package com.google.android.exoplayer2.drm;

public final class UnsupportedDrmException extends Exception {

    /** Reason: the device does not support the scheme. */
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    /** Why the scheme cannot be used. */
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
