/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the track selector that maps tracks to renderers, with the mapped
 * track information. The stand-in's sources load nothing, so they have no tracks to map.
 */
package com.google.android.exoplayer2.i;

import android.os.Handler;

public abstract class e_2 extends h<e_2.a_2> {

    protected e_2(Handler eventHandler) {
        super(eventHandler);
    }

    @Override
    protected final a_2 mapTracks() {
        return new a_2();
    }

    /** The tracks mapped to renderers. */
    public static final class a_2 {

        private final int[] onlyUnplayableTrackTypes;

        /** Takes the renderer track types (1 audio, 2 video) that have only unplayable tracks. */
        public a_2(int... onlyUnplayableTrackTypes) {
            this.onlyUnplayableTrackTypes = onlyUnplayableTrackTypes;
        }

        /** Whether renderers of a track type have tracks, all of them unplayable. */
        public boolean c(int trackType) {
            for (int type : onlyUnplayableTrackTypes) {
                if (type == trackType) {
                    return true;
                }
            }
            return false;
        }
    }
}
