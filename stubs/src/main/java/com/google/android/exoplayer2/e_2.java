/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the player interface, with its playback states and its event
 * listener.
 */
package com.google.android.exoplayer2;

public interface e_2 {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /** Player events. */
    interface a_2 {

        /** The loading state changed. */
        void a(boolean isLoading);

        /** Play-when-ready or the playback state changed. */
        void a(boolean playWhenReady, int playbackState);

        /** The timeline changed, as reported by the prepared media source. */
        void a(q timeline, Object manifest);

        /** Playback failed; the player is idle afterwards. */
        void a(d_2 error);

        /** The position jumped, as after a seek. */
        void a();
    }
}
