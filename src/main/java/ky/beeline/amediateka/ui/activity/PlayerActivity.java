package ky.beeline.amediateka.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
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
    implements com.google.android.exoplayer2.e_2.a_2,
        com.google.android.exoplayer2.i.h.a_2<com.google.android.exoplayer2.i.e_2.a_2> {

    private static final com.google.android.exoplayer2.j.k bandwidthMeter = new com.google.android.exoplayer2.j.k();
    /**
     * Static, so one cookie store is shared by all player instances. It is installed as the
     * process-wide default only if it is not already set.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    FirebaseAnalytics analytics;

    private Handler handler;
    private com.google.android.exoplayer2.p player;
    private com.google.android.exoplayer2.q.b_2 window;

    private com.google.android.exoplayer2.j.f.a_2 dataSourceFactory;
    private com.google.android.exoplayer2.i.e_2 trackSelector;
    private EventLogger eventLogger;
    /**
     * Set whenever a media source must be built and passed to the player. This happens after
     * creating a player or after a playback error.
     */
    private boolean needsPrepare;

    private boolean playWhenReady;
    private int resumeWindow;
    private long resumePosition;
    private boolean hasNextWindow;

    private SimpleExoPlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        // Only FULLSCREEN is set at creation. The full immersive set is applied in
        // onWindowFocusChanged.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        playWhenReady = true;

        dataSourceFactory = buildDataSourceFactory(true);
        handler = new Handler();
        window = new com.google.android.exoplayer2.q.b_2();
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        setContentView(R.layout.activity_player);
        playerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
        playerView.requestFocus();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The old player is released and the saved window is forgotten, so the new intent's media
        // is not started at the old position. The following onResume sees player == null and
        // rebuilds.
        releasePlayer();
        hasNextWindow = false;
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Either side of the threshold 23, exactly one pair of callbacks creates and releases the
        // player: onResume/onPause or onStart/onStop.
        if (com.google.android.exoplayer2.k.s.a <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // player == null also covers the case after onNewIntent or a failed DRM setup.
        if (com.google.android.exoplayer2.k.s.a <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (com.google.android.exoplayer2.k.s.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.k.s.a > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on every focus gain so the immersive flags hold after dialogs or other
            // windows take focus.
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

        Intent intent = getIntent();

        if (player == null) {
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid") ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;
            com.google.android.exoplayer2.c.c_2<com.google.android.exoplayer2.c.f> drmSessionManager = null;
            if (drmSchemeUuid != null) {

                String drmLicenseUrl = intent.getStringExtra("drm_license_url");

                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                Map<String, String> keyRequestProperties = null;

                // Entries are read as key/value pairs, and a trailing odd element is dropped. For
                // example, ["a","1","b"] gives {a=1}. A duplicate key keeps its last value. With
                // fewer than 2 entries no map is passed.
                if (keyRequestPropertiesArray != null && keyRequestPropertiesArray.length >= 2) {
                    keyRequestProperties = new HashMap<>();
                    for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                        keyRequestProperties.put(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
                    }
                }

                try {
                    drmSessionManager = createDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestProperties);
                } catch (com.google.android.exoplayer2.c.l e) {

                    // Reason code 1 selects the unsupported-scheme message. Any other code selects
                    // the generic DRM error.
                    int errorStringId = e.a == 1 ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown;

                    showErrorMessage(errorStringId);

                    // No player is created. A later onResume retries because player is still null.
                    return;
                }
            }

            eventLogger = new EventLogger();

            com.google.android.exoplayer2.i.a_2.a_3 videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.i.a_2.a_3(bandwidthMeter);

            trackSelector = new com.google.android.exoplayer2.i.c_2(handler, videoTrackSelectionFactory);
            trackSelector.a(this);
            trackSelector.a(eventLogger);

            player = f_2.a(this, trackSelector, new com.google.android.exoplayer2.c_2(), drmSessionManager, preferExtensionDecoders);
            player.a(this);

            player.a((com.google.android.exoplayer2.e_2.a_2) eventLogger);
            player.a((com.google.android.exoplayer2.a.c_2) eventLogger);
            player.a((com.google.android.exoplayer2.l.e_2) eventLogger);
            player.a((com.google.android.exoplayer2.f.c_2.a_2) eventLogger);

            playerView.setPlayer(player);
            // The saved window is restored only if the timeline reported a next window before
            // release. A position equal to the sentinel set in releasePlayer means only the window
            // is restored.
            if (hasNextWindow) {
                if (resumePosition == -9223372036854775807L) {
                    player.a(resumeWindow);
                } else {
                    player.a(resumeWindow, resumePosition);
                }
            }
            player.a(playWhenReady);
            needsPrepare = true;
        }
        if (needsPrepare) {
            Uri uri = intent.getData();
            String contentType = intent.getStringExtra("extension");
            com.google.android.exoplayer2.g.g mediaSource = createMediaSource(uri, contentType);

            // Both flags are the inverse of hasNextWindow, matching whether a saved window was
            // sought to above.
            player.a(mediaSource, !hasNextWindow, !hasNextWindow);
            needsPrepare = false;
        }
    }

    private com.google.android.exoplayer2.g.g createMediaSource(Uri uri, String contentType) {
        // An explicit extension wins and is given a leading dot, so "m3u8" is checked as ".m3u8".
        // Otherwise the last path segment of the URI is used, which must then be non-null.
        int type = TextUtils.isEmpty(contentType) ? com.google.android.exoplayer2.k.s.i(uri.getLastPathSegment())
                : com.google.android.exoplayer2.k.s.i("." + contentType);
        switch (type) {
            case 0:
                // Types 0 and 1 use a factory without the bandwidth meter for the top-level
                // request and the shared metered factory for chunks.
                return new com.google.android.exoplayer2.g.b.c_2(uri, buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.g.b.f.a_2(dataSourceFactory), handler, eventLogger);
            case 1:
                return new com.google.android.exoplayer2.g.d.d_2(uri, buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.g.d.a_2.a_3(dataSourceFactory), handler, eventLogger);
            case 2:
                return new com.google.android.exoplayer2.g.c.f(uri, dataSourceFactory, handler, eventLogger);
            case 3:
                return new com.google.android.exoplayer2.g.e_2(uri, dataSourceFactory, new com.google.android.exoplayer2.d.c_2(),
                        handler, eventLogger);
            default: {
                // Any type other than 0 to 3 fails here, inside initializePlayer.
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
    private com.google.android.exoplayer2.j.f.a_2 buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((LpiApplication) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Returns an HttpDataSource factory from the application.
     *
     * @param useBandwidthMeter Whether to pass {@link #bandwidthMeter} to the factory.
     * @return An HttpDataSource factory.
     */
    private com.google.android.exoplayer2.j.q.a_2 buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((LpiApplication) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private com.google.android.exoplayer2.c.c_2<com.google.android.exoplayer2.c.f> createDrmSessionManager(UUID uuid,
            String licenseUrl, Map<String, String> keyRequestProperties) throws com.google.android.exoplayer2.c.l {

        // Below 18 this returns null, and the player is then built without a DRM session manager.
        if (com.google.android.exoplayer2.k.s.a >= 18) {

            com.google.android.exoplayer2.c.h drmCallback =
                    new com.google.android.exoplayer2.c.h(licenseUrl, buildHttpDataSourceFactory(false), keyRequestProperties);

            return new com.google.android.exoplayer2.c.k<>(uuid, com.google.android.exoplayer2.c.g.a(uuid), drmCallback,
                    null, handler, eventLogger);
        }

        return null;
    }

    private void releasePlayer() {
        if (player != null) {

            // State is captured before release so the next initializePlayer can restore it.
            playWhenReady = player.b();
            resumeWindow = player.f();
            // Long.MIN_VALUE + 1 is used as a sentinel. It is replaced by the current position
            // only when the current window's d flag is set.
            resumePosition = -9223372036854775807L;

            com.google.android.exoplayer2.q timeline = player.e();

            if (timeline != null && timeline.a(resumeWindow, window).d) {
                resumePosition = player.h();
            }
            player.d();
            // Clearing these makes the next initializePlayer build a fresh player and selector.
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
    public void a() {
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void a(com.google.android.exoplayer2.q timeline, Object manifest) {

        // False for a null or empty timeline. Otherwise it depends only on the e flag of the last
        // window.
        hasNextWindow = timeline != null &&
                timeline.a() > 0
                && !timeline.a(timeline.a() - 1, window).e;
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void a(com.google.android.exoplayer2.d_2 e) {

        String errorString = null;

        // A message is built only for type 1 errors caused by a decoder initialisation failure.
        // Other errors show nothing.
        if (e.a == 1) {

            Exception cause = e.a();

            if (cause instanceof com.google.android.exoplayer2.e.b_2.a_2) {

                com.google.android.exoplayer2.e.b_2.a_2 decoderInitializationException =

                        (com.google.android.exoplayer2.e.b_2.a_2) cause;

                // With no decoder name available, the message depends on the cause or on the b
                // flag. With a name, that name is shown.
                if (decoderInitializationException.c == null) {

                    if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.e.d_2.b_2) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.b) {
                        errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.a);
                    } else {
                        errorString = getString(R.string.error_no_decoder, decoderInitializationException.a);
                    }
                } else {
                    errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.c);
                }
            }
        }

        if (errorString != null) {
            showToast(errorString);
        }

        // The next initializePlayer will prepare the existing player again instead of creating a
        // new one.
        needsPrepare = true;
    }

    // Track selector event listener implementation

    @Override
    public void a(com.google.android.exoplayer2.i.g<? extends com.google.android.exoplayer2.i.e_2.a_2> mappedTrackInfo) {

        com.google.android.exoplayer2.i.e_2.a_2 trackInfo = mappedTrackInfo.a;

        // Codes 2 and 1 map to the video and audio messages. Both toasts can appear for the same
        // tracks.
        if (trackInfo.c(2)) {

            showErrorMessage(R.string.error_unsupported_video);
        }

        if (trackInfo.c(1)) {

            showErrorMessage(R.string.error_unsupported_audio);
        }
    }
}
