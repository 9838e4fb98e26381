/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the framework media DRM. The stand-in device supports the
 * Widevine scheme alone; any other scheme fails as unsupported.
 */
package com.google.android.exoplayer2.c;

import com.google.android.exoplayer2.b_2;

import java.util.UUID;

public final class g {

    private final UUID uuid;

    private g(UUID uuid) {
        this.uuid = uuid;
    }

    /** The media DRM of a scheme; throws for a scheme the device does not support. */
    public static g a(UUID uuid) throws l {
        if (!b_2.c.equals(uuid)) {
            throw new l(l.REASON_UNSUPPORTED_SCHEME);
        }
        return new g(uuid);
    }
}
