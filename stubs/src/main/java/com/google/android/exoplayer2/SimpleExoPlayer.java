/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the player. It keeps its listeners and its state (play-when-ready, window, position, playback
 * state) and reports their changes to its listeners at once. It decodes nothing: preparing a media
 * source reports the source's timeline, the track selection and the buffering and ready states, and
 * the position moves only by seeking.
 */
package com.google.android.exoplayer2;

import android.util.Log;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    private static final String TAG = "Player";

    private final TrackSelector<?> trackSelector;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * These three are only stored and never called here, while the library passes decoder, format
     * and metadata events to them.
     */
    private AudioRendererEventListener audioDebugListener;
    private VideoRendererEventListener videoDebugListener;
    private MetadataRenderer.Output metadataOutput;

    private Timeline timeline;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;

    SimpleExoPlayer(TrackSelector<?> trackSelector,
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean preferExtensionDecoders) {
        this.trackSelector = trackSelector;
        Log.d(TAG, "created [drm=" + (drmSessionManager != null) + ", preferExtensionDecoders="
                + preferExtensionDecoders + "]");
    }

    /** Adds a listener of player events. */
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Sets the audio debug listener. */
    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    /** Sets the video debug listener. */
    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    /** Sets the metadata output. */
    public void setId3Output(MetadataRenderer.Output output) {
        metadataOutput = output;
    }

    /** Seeks to the default position (the start) of a window. */
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, 0);
    }

    /** Seeks to a position in a window. */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
    }

    /** Sets whether playback proceeds once the player is ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    /** Prepares the player to play a media source. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        Log.d(TAG, "prepare [" + mediaSource.getClass().getName() + ", " + mediaSource.getUri()
                + ", resetState=" + resetState + "]");
        // The library prepares on its playback thread and reports buffering, the timeline and
        // ready later through its event handler; here all three reach listeners before prepare
        // returns.
        setPlaybackState(STATE_BUFFERING);
        timeline = mediaSource.prepareSource();
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, null);
        }
        trackSelector.selectTracks();
        setPlaybackState(STATE_READY);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Releases the player. */
    public void release() {
        // The library also stops its playback thread and frees its renderers; here only the state
        // is reset, and listeners are not told.
        playbackState = STATE_IDLE;
        Log.d(TAG, "released [window=" + windowIndex + ", position=" + positionMs + "]");
    }

    /** The current timeline, null before a source is prepared. */
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    /** The current window index. */
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** The current position in the current window, in milliseconds. */
    public long getCurrentPosition() {
        return positionMs;
    }

    /**
     * A renderer's failure, such as a decoder that cannot be initialised
     * ({@link com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException}),
     * handled as the library's playback thread handles it: the player goes idle and each listener
     * gets a renderer error through its error callback. The stand-in decodes nothing, so none of
     * its own renderers fails; this is where such a failure enters.
     */
    public void reportRendererError(Exception cause) {
        Log.e(TAG, "renderer error", cause);
        setPlaybackState(STATE_IDLE);
        ExoPlaybackException error = ExoPlaybackException.createForRenderer(cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
