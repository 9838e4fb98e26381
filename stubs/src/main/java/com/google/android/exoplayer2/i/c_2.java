/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default track selector.
 */
package com.google.android.exoplayer2.i;

import android.os.Handler;

public final class c_2 extends e_2 {

    private final com.google.android.exoplayer2.i.a_2.a_3 adaptiveVideoTrackSelectionFactory;

    public c_2(Handler eventHandler, com.google.android.exoplayer2.i.a_2.a_3 adaptiveVideoTrackSelectionFactory) {
        super(eventHandler);
        this.adaptiveVideoTrackSelectionFactory = adaptiveVideoTrackSelectionFactory;
    }
}
