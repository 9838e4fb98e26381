/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the player interface, with its playback states and its event listener.
 */
package com.google.android.exoplayer2;

public interface ExoPlayer {

    /**
     * The library also has STATE_ENDED (4); this stub has no ended state and never reaches one.
     */
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /** Player events. */
    interface EventListener {

        /** The loading state changed. */
        void onLoadingChanged(boolean isLoading);

        /** Play-when-ready or the playback state changed. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        /** The timeline changed, as reported by the prepared media source. */
        void onTimelineChanged(Timeline timeline, Object manifest);

        /** Playback failed; the player is idle afterwards. */
        void onPlayerError(ExoPlaybackException error);

        /** The position jumped, as after a seek. */
        void onPositionDiscontinuity();
    }
}
