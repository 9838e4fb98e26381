/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the framework media DRM. The stand-in device supports the Widevine scheme alone; any other scheme
 * fails as unsupported.
 */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class FrameworkMediaDrm {

    private final UUID uuid;

    private FrameworkMediaDrm(UUID uuid) {
        this.uuid = uuid;
    }

    /** The media DRM of a scheme; throws for a scheme the device does not support. */
    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        // Support depends only on the UUID here, not on the device's MediaDrm as in the library.
        if (!C.WIDEVINE_UUID.equals(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return new FrameworkMediaDrm(uuid);
    }
}
