/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the track selector that maps tracks to renderers, with the mapped track information. The
 * stand-in's sources load nothing, so they have no tracks to map.
 */
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

public abstract class MappingTrackSelector extends TrackSelector<MappingTrackSelector.MappedTrackInfo> {

    protected MappingTrackSelector(Handler eventHandler) {
        super(eventHandler);
    }

    @Override
    protected final MappedTrackInfo mapTracks() {
        // This info always has no unplayable track types, so hasOnlyUnplayableTracks is false for
        // every type, while the library maps the source's real tracks.
        return new MappedTrackInfo();
    }

    /** The tracks mapped to renderers. */
    public static final class MappedTrackInfo {

        private final int[] onlyUnplayableTrackTypes;

        /** Takes the renderer track types that have only unplayable tracks. */
        public MappedTrackInfo(int... onlyUnplayableTrackTypes) {
            this.onlyUnplayableTrackTypes = onlyUnplayableTrackTypes;
        }

        /** Whether renderers of a track type have tracks, all of them unplayable. */
        public boolean hasOnlyUnplayableTracks(int trackType) {
            for (int type : onlyUnplayableTrackTypes) {
                if (type == trackType) {
                    return true;
                }
            }
            return false;
        }
    }
}
