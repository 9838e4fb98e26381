/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the exception for a DRM scheme that cannot be used.
 */
package com.google.android.exoplayer2.c;

public final class l extends Exception {

    /** Reason: the device does not support the scheme. */
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    /** Why the scheme cannot be used. */
    public final int a;

    public l(int reason) {
        a = reason;
    }
}
