/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the streaming DRM session manager, with its event listener. It opens no session, so it reports no
 * event.
 */
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public final class StreamingDrmSessionManager<T> implements DrmSessionManager<T> {

    /**
     * Every argument is ignored here, unlike the library, which keeps them to open sessions.
     */
    public StreamingDrmSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, HttpMediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters,
            Handler eventHandler, EventListener eventListener) {
    }

    /** DRM events. */
    public interface EventListener {
    }
}
