package ky.beeline.amediateka.player;

import android.os.SystemClock;
import android.util.Log;

import java.util.Locale;

/**
 * Logs the player's events. PlayerActivity hands it to the player, the track selector, the media
 * sources and the DRM session manager.
 */
public class EventLogger implements com.google.android.exoplayer2.e_2.a_2,
        com.google.android.exoplayer2.i.h.a_2<com.google.android.exoplayer2.i.e_2.a_2>,
        com.google.android.exoplayer2.a.c_2, com.google.android.exoplayer2.l.e_2,
        com.google.android.exoplayer2.f.c_2.a_2, com.google.android.exoplayer2.g.a_2,
        com.google.android.exoplayer2.c.k.a_2 {

    private static final String TAG = "EventLogger";

    private final long startTimeMs = SystemClock.elapsedRealtime();

    // Player events

    @Override
    public void a(boolean isLoading) {
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady + ", "
                + getStateString(playbackState) + "]");
    }

    @Override
    public void a(com.google.android.exoplayer2.q timeline, Object manifest) {
        Log.d(TAG, "timeline [windows=" + (timeline == null ? 0 : timeline.a()) + "]");
    }

    @Override
    public void a(com.google.android.exoplayer2.d_2 error) {
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "]", error);
    }

    @Override
    public void a() {
        Log.d(TAG, "positionDiscontinuity [" + getSessionTimeString() + "]");
    }

    // Track selector events

    @Override
    public void a(com.google.android.exoplayer2.i.g<? extends com.google.android.exoplayer2.i.e_2.a_2> trackSelections) {
        com.google.android.exoplayer2.i.e_2.a_2 trackInfo = trackSelections.a;
        Log.d(TAG, "tracks [" + getSessionTimeString() + ", only unplayable video " + trackInfo.c(2)
                + ", only unplayable audio " + trackInfo.c(1) + "]");
    }

    private String getSessionTimeString() {
        long timeMs = SystemClock.elapsedRealtime() - startTimeMs;
        return String.format(Locale.US, "%.2f", timeMs / 1000f);
    }

    private static String getStateString(int state) {
        switch (state) {
            case com.google.android.exoplayer2.e_2.STATE_IDLE:
                return "idle";
            case com.google.android.exoplayer2.e_2.STATE_BUFFERING:
                return "buffering";
            case com.google.android.exoplayer2.e_2.STATE_READY:
                return "ready";
            default:
                return "?";
        }
    }
}
