/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the streaming DRM session manager, with its event listener. It
 * opens no session, so it reports no event.
 */
package com.google.android.exoplayer2.c;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public final class k<T> implements c_2<T> {

    public k(UUID uuid, g mediaDrm, h callback, HashMap<String, String> optionalKeyRequestParameters,
            Handler eventHandler, a_2 eventListener) {
    }

    /** DRM events. */
    public interface a_2 {
    }
}
