/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the player. It keeps its listeners and its state (play-when-ready,
 * window, position, playback state) and reports their changes to its listeners at once.
 * It decodes nothing: preparing a media source reports the source's timeline, the track selection
 * and the buffering and ready states, and the position moves only by seeking.
 */
package com.google.android.exoplayer2;

import android.util.Log;

import com.google.android.exoplayer2.g.g;
import com.google.android.exoplayer2.i.h;

import java.util.concurrent.CopyOnWriteArraySet;

public class p implements e_2 {

    private static final String TAG = "Player";

    private final h<?> trackSelector;
    private final CopyOnWriteArraySet<a_2> listeners = new CopyOnWriteArraySet<>();
    private com.google.android.exoplayer2.a.c_2 audioDebugListener;
    private com.google.android.exoplayer2.l.e_2 videoDebugListener;
    private com.google.android.exoplayer2.f.c_2.a_2 metadataOutput;

    private q timeline;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;

    p(h<?> trackSelector, com.google.android.exoplayer2.c.c_2<com.google.android.exoplayer2.c.f> drmSessionManager,
            boolean preferExtensionDecoders) {
        this.trackSelector = trackSelector;
        Log.d(TAG, "created [drm=" + (drmSessionManager != null) + ", preferExtensionDecoders="
                + preferExtensionDecoders + "]");
    }

    /** Adds a listener of player events. */
    public void a(a_2 listener) {
        listeners.add(listener);
    }

    /** Sets the audio debug listener. */
    public void a(com.google.android.exoplayer2.a.c_2 listener) {
        audioDebugListener = listener;
    }

    /** Sets the video debug listener. */
    public void a(com.google.android.exoplayer2.l.e_2 listener) {
        videoDebugListener = listener;
    }

    /** Sets the metadata output. */
    public void a(com.google.android.exoplayer2.f.c_2.a_2 output) {
        metadataOutput = output;
    }

    /** Seeks to the default position (the start) of a window. */
    public void a(int windowIndex) {
        a(windowIndex, 0);
    }

    /** Seeks to a position in a window. */
    public void a(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        for (a_2 listener : listeners) {
            listener.a();
        }
    }

    /** Sets whether playback proceeds once the player is ready. */
    public void a(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    /** Prepares the player to play a media source. */
    public void a(g mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        Log.d(TAG, "prepare [" + mediaSource.getClass().getName() + ", " + mediaSource.getUri()
                + ", resetState=" + resetState + "]");
        setPlaybackState(STATE_BUFFERING);
        timeline = mediaSource.prepareSource();
        for (a_2 listener : listeners) {
            listener.a(timeline, null);
        }
        trackSelector.selectTracks();
        setPlaybackState(STATE_READY);
    }

    public boolean b() {
        return playWhenReady;
    }

    /** Releases the player. */
    public void d() {
        playbackState = STATE_IDLE;
        Log.d(TAG, "released [window=" + windowIndex + ", position=" + positionMs + "]");
    }

    /** The current timeline, null before a source is prepared. */
    public q e() {
        return timeline;
    }

    /** The current window index. */
    public int f() {
        return windowIndex;
    }

    /** The current position in the current window, in milliseconds. */
    public long h() {
        return positionMs;
    }

    /**
     * A renderer's failure, such as a decoder that cannot be initialised
     * ({@link com.google.android.exoplayer2.e.b_2.a_2}), handled as the library's playback thread
     * handles it: the player goes idle and each listener gets a renderer error through its error
     * callback. The stand-in decodes nothing, so none of its own renderers fails; this is where
     * such a failure enters.
     */
    public void reportRendererError(Exception cause) {
        Log.e(TAG, "renderer error", cause);
        setPlaybackState(STATE_IDLE);
        d_2 error = d_2.createForRenderer(cause);
        for (a_2 listener : listeners) {
            listener.a(error);
        }
    }

    private void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        notifyState();
    }

    private void notifyState() {
        for (a_2 listener : listeners) {
            listener.a(playWhenReady, playbackState);
        }
    }
}
