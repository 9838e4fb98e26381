/*
 * Plays the media named by the launching Intent full-screen with ExoPlayer: the data URI, an
 * optional "extension" that picks the stream type, and optional DRM extras. initializePlayer
 * builds the player, track selector and media source, and releasePlayer tears them down while
 * saving play-when-ready, window and position. Both follow onStart and onStop above API 23, and
 * onResume and onPause at 23 or below. onTimelineChanged decides through hasNextWindow whether the
 * saved position is restored on the next build. Player and track-selector callbacks show toasts
 * for decoder and unplayable-track errors, and a player error sets needsPrepare so the next
 * initializePlayer prepares the source again.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelections;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.player.EventLogger;

/**
 * An activity that plays media using ExoPlayer.
 */
public class PlayerActivity extends Activity
    implements ExoPlayer.EventListener,
        TrackSelector.EventListener<MappingTrackSelector.MappedTrackInfo> {

    /**
     * Static, so it is shared by every instance; it feeds adaptive video track selection and every
     * data source factory built with useBandwidthMeter true.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * Accepts cookies only from the server that sent them; onCreate installs it as the
     * process-wide default handler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    FirebaseAnalytics analytics;

    private Handler handler;
    private SimpleExoPlayer player;
    private Timeline.Window window;

    private DataSource.Factory dataSourceFactory;
    private MappingTrackSelector trackSelector;
    private EventLogger eventLogger;
    /**
     * Set when a new player is built or after a player error, and cleared once prepare has been
     * called with a fresh media source.
     */
    private boolean needsPrepare;

    /**
     * Starts true in onCreate, then takes the value saved from the player by releasePlayer.
     */
    private boolean playWhenReady;
    /**
     * resumeWindow and resumePosition are written by releasePlayer and applied in initializePlayer
     * only while hasNextWindow is true.
     */
    private int resumeWindow;
    private long resumePosition;
    /**
     * Set by onTimelineChanged and reset in onNewIntent, so a new intent never resumes the old
     * item's position.
     */
    private boolean hasNextWindow;

    private SimpleExoPlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        // Only hides the status bar at first; onWindowFocusChanged applies the full immersive
        // flags each time focus returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        playWhenReady = true;

        // The metered factory is used for HLS and progressive sources and for DASH and
        // SmoothStreaming chunks.
        dataSourceFactory = buildDataSourceFactory(true);
        handler = new Handler();
        window = new Timeline.Window();
        // Sets the default only when it is not already this manager, so a second onCreate keeps
        // the same shared instance.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Releasing saves resume state, but clearing hasNextWindow then makes the next
        // initializePlayer ignore it and start the new intent's URI from its default position.
        releasePlayer();
        hasNextWindow = false;
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From API 24 an activity can stay visible while paused in multi-window mode, so only
        // older versions release on pause.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer versions the player normally comes from onStart; the null test also rebuilds it
        // after onNewIntent released it while the activity stayed started.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Hides both navigation and status bars with sticky immersive mode, and lays content
            // out as if they were absent so it does not jump when they reappear.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    // Internal methods

    private void initializePlayer() {

        // Read on each call, so after onNewIntent's setIntent the new URI and extras are used.
        Intent intent = getIntent();

        // An existing player is kept; the block after this one then prepares it again only when
        // needsPrepare is set.
        if (player == null) {
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            // UUID.fromString throws IllegalArgumentException if the extra is not a valid UUID
            // string.
            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid") ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
            if (drmSchemeUuid != null) {

                String drmLicenseUrl = intent.getStringExtra("drm_license_url");

                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                Map<String, String> keyRequestProperties = null;

                // The extra is a flat array of alternating keys and values, so
                // {"k1","v1","k2","v2"} gives k1→v1 and k2→v2; an odd last entry is skipped
                // because the loop stops at length - 1, and fewer than 2 entries leave the map
                // null.
                if (keyRequestPropertiesArray != null && keyRequestPropertiesArray.length >= 2) {
                    keyRequestProperties = new HashMap<>();
                    for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                        keyRequestProperties.put(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
                    }
                }

                try {
                    // Returns null below API 18, in which case the player is built with no DRM
                    // session manager.
                    drmSessionManager = createDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestProperties);
                } catch (UnsupportedDrmException e) {

                    // The unsupported-scheme reason selects its own message. Any other reason
                    // selects the generic DRM error.
                    int errorStringId = e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                            ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown;

                    showErrorMessage(errorStringId);

                    // Leaves player null, so the next onStart or onResume tries to build it again
                    // from the same intent.
                    return;
                }
            }

            eventLogger = new EventLogger();

            AdaptiveVideoTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);

            // The handler was created on the main thread in onCreate, so track selection events
            // reach this activity there.
            trackSelector = new DefaultTrackSelector(handler, videoTrackSelectionFactory);
            trackSelector.addListener(this);
            trackSelector.addListener(eventLogger);

            // Passing null for the DRM manager means the player handles only unencrypted content.
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl(), drmSessionManager, preferExtensionDecoders);
            player.addListener(this);

            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            player.setId3Output(eventLogger);

            playerView.setPlayer(player);
            // Resume state applies only after a timeline whose last window was not dynamic;
            // C.TIME_UNSET means the saved window was not seekable, so it starts at that window's
            // default position instead.
            if (hasNextWindow) {
                if (resumePosition == C.TIME_UNSET) {
                    player.seekToDefaultPosition(resumeWindow);
                } else {
                    player.seekTo(resumeWindow, resumePosition);
                }
            }
            player.setPlayWhenReady(playWhenReady);
            needsPrepare = true;
        }
        if (needsPrepare) {
            Uri uri = intent.getData();
            String contentType = intent.getStringExtra("extension");
            MediaSource mediaSource = createMediaSource(uri, contentType);

            // Both reset flags are the negation of hasNextWindow: false when resuming, so the seek
            // made above is kept, and true otherwise, so playback starts fresh.
            player.prepare(mediaSource, !hasNextWindow, !hasNextWindow);
            needsPrepare = false;
        }
    }

    /**
     * The type comes from the "extension" extra when given, with a dot added so "m3u8" is read as
     * ".m3u8", otherwise from the last segment of the URI path.
     */
    private MediaSource createMediaSource(Uri uri, String contentType) {
        int type = TextUtils.isEmpty(contentType) ? Util.inferContentType(uri.getLastPathSegment())
                : Util.inferContentType("." + contentType);
        switch (type) {
            case C.TYPE_DASH:
                // DASH and SmoothStreaming use a factory without the bandwidth meter for the top-level
                // request and the shared metered factory for chunks.
                return new DashMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(dataSourceFactory), handler, eventLogger);
            case C.TYPE_SS:
                return new SsMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(dataSourceFactory), handler, eventLogger);
            case C.TYPE_HLS:
                return new HlsMediaSource(uri, dataSourceFactory, handler, eventLogger);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(),
                        handler, eventLogger);
            default: {
                // Any other type fails here, inside initializePlayer.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Returns a DataSource factory from the application.
     *
     * @param useBandwidthMeter Whether to pass {@link #bandwidthMeter} to the factory.
     * @return A DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((LpiApplication) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Returns an HttpDataSource factory from the application.
     *
     * @param useBandwidthMeter Whether to pass {@link #bandwidthMeter} to the factory.
     * @return An HttpDataSource factory.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((LpiApplication) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(UUID uuid,
            String licenseUrl, Map<String, String> keyRequestProperties) throws UnsupportedDrmException {

        // The platform MediaDrm API exists only from API 18, so older devices get null instead of
        // a session manager.
        if (Util.SDK_INT >= 18) {

            // License requests go through an HTTP factory without the bandwidth meter, carrying
            // the key request properties parsed from the intent.
            HttpMediaDrmCallback drmCallback =
                    new HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory(false), keyRequestProperties);

            return new StreamingDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback,
                    null, handler, eventLogger);
        }

        return null;
    }

    private void releasePlayer() {
        if (player != null) {

            // Read before release, since the player cannot be queried once released.
            playWhenReady = player.getPlayWhenReady();
            resumeWindow = player.getCurrentWindowIndex();
            // C.TIME_UNSET is used as a sentinel. It is replaced by the current position only when
            // the current window is seekable.
            resumePosition = C.TIME_UNSET;

            Timeline timeline = player.getCurrentTimeline();

            // A non-seekable window, such as one still being streamed live, leaves the position at
            // C.TIME_UNSET.
            if (timeline != null && timeline.getWindow(resumeWindow, window).isSeekable) {
                resumePosition = player.getCurrentPosition();
            }
            player.release();
            // Nulling the player is what marks it as released; initializePlayer and onResume test
            // player for null.
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    private void showErrorMessage(int errorStringId) {

        showToast(getString(errorStringId));
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    // Player event listener implementation

    @Override
    public void onPositionDiscontinuity() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    /**
     * hasNextWindow then decides, at the next initializePlayer, whether the saved window and
     * position are restored and whether prepare keeps or resets them.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

        // False for a null or empty timeline. Otherwise it depends only on whether the last window
        // is dynamic.
        hasNextWindow = timeline != null &&
                timeline.getWindowCount() > 0
                && !timeline.getWindow(timeline.getWindowCount() - 1, window).isDynamic;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Errors other than decoder initialisation failures show no toast, but every error still marks
     * the source for preparing again.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {

        String errorString = null;

        // A message is built only for renderer errors caused by a decoder initialisation failure.
        // Other errors show nothing.
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {

            Exception cause = e.getRendererException();

            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {

                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =

                        (MediaCodecRenderer.DecoderInitializationException) cause;

                // With no decoder name available, the message depends on the cause or on whether a
                // secure decoder was required. With a name, that name is shown.
                if (decoderInitializationException.decoderName == null) {

                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.decoderName);
                }
            }
        }

        if (errorString != null) {
            showToast(errorString);
        }

        // The player is not released here; the next initializePlayer call prepares it again with a
        // new media source from the intent.
        needsPrepare = true;
    }

    // Track selector event listener implementation

    @Override
    public void onTrackSelectionsChanged(TrackSelections<? extends MappingTrackSelector.MappedTrackInfo> trackSelections) {

        // Video and audio are checked separately, so a stream with unplayable tracks of both types
        // shows two toasts.
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelections.info;

        // Video and audio tracks have their own messages. Both toasts can appear for the same
        // tracks.
        if (trackInfo.hasOnlyUnplayableTracks(C.TRACK_TYPE_VIDEO)) {

            showErrorMessage(R.string.error_unsupported_video);
        }

        if (trackInfo.hasOnlyUnplayableTracks(C.TRACK_TYPE_AUDIO)) {

            showErrorMessage(R.string.error_unsupported_audio);
        }
    }
}
