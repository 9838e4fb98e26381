/*
 * Writes player and track selector events to the Android log under the tag EventLogger. Each
 * state, error, discontinuity and track line is stamped with the seconds since this logger was
 * built. The clock starts at construction, so a logger reused for a later session keeps counting
 * from the first one.
 */
package ky.beeline.amediateka.player;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelections;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Locale;

/**
 * Logs the player's events. PlayerActivity hands it to the player, the track selector, the media
 * sources and the DRM session manager.
 */
public class EventLogger implements ExoPlayer.EventListener,
        TrackSelector.EventListener<MappingTrackSelector.MappedTrackInfo>,
        AudioRendererEventListener, VideoRendererEventListener,
        MetadataRenderer.Output, AdaptiveMediaSourceEventListener,
        StreamingDrmSessionManager.EventListener {

    private static final String TAG = "EventLogger";

    /**
     * Taken from elapsedRealtime, which keeps counting through deep sleep and is not moved by
     * wall-clock changes, so the differences only grow.
     */
    private final long startTimeMs = SystemClock.elapsedRealtime();

    // Player events

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady + ", "
                + getStateString(playbackState) + "]");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // A null timeline is logged as zero windows instead of being dereferenced.
        Log.d(TAG, "timeline [windows=" + (timeline == null ? 0 : timeline.getWindowCount()) + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Logged at error level together with the exception, so its stack trace goes to the log
        // too.
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "]", error);
    }

    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG, "positionDiscontinuity [" + getSessionTimeString() + "]");
    }

    // Track selector events

    @Override
    public void onTrackSelectionsChanged(TrackSelections<? extends MappingTrackSelector.MappedTrackInfo> trackSelections) {
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelections.info;
        // Each flag comes from the mapped track info for its track type; true means the selector
        // found only unplayable tracks of that type.
        Log.d(TAG, "tracks [" + getSessionTimeString()
                + ", only unplayable video " + trackInfo.hasOnlyUnplayableTracks(C.TRACK_TYPE_VIDEO)
                + ", only unplayable audio " + trackInfo.hasOnlyUnplayableTracks(C.TRACK_TYPE_AUDIO) + "]");
    }

    private String getSessionTimeString() {
        // For example, 1234 ms after construction gives 1.234f, which prints as "1.23". Locale.US
        // keeps the dot as the decimal mark whatever the device locale.
        long timeMs = SystemClock.elapsedRealtime() - startTimeMs;
        return String.format(Locale.US, "%.2f", timeMs / 1000f);
    }

    private static String getStateString(int state) {
        // Only idle, buffering and ready get names; any other state value logs "?".
        switch (state) {
            case ExoPlayer.STATE_IDLE:
                return "idle";
            case ExoPlayer.STATE_BUFFERING:
                return "buffering";
            case ExoPlayer.STATE_READY:
                return "ready";
            default:
                return "?";
        }
    }
}
