/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: its constants; only the Widevine DRM scheme UUID is named.
 */
package com.google.android.exoplayer2;

import java.util.UUID;

public final class b_2 {

    /** UUID of the Widevine DRM scheme. */
    public static final UUID c = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private b_2() {
    }
}
