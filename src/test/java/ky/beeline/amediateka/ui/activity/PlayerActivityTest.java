/*
 * Checks the player screen: the player is released on stop and resumes its position on start,
 * toasts appear for DRM and decoder failures, key request properties are read in pairs, and each
 * URL gets a matching media source type. The screen's private player field is read by reflection
 * and is null while released. What the player and the DRM callback did is checked through lines
 * logged under the "Player" and "DrmCallback" tags, so the assertions depend on those exact line
 * formats.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlayerActivityTest extends AppTestBase {

    /**
     * Passed as drm_scheme_uuid, together with a license URL, so the screen reaches the DRM
     * callback that logs the key request properties.
     */
    private static final String WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";

    private static Intent intent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).setData(Uri.parse(url));
    }

    /** The player the screen holds, null while it has none. */
    private static SimpleExoPlayer player(PlayerActivity activity) {
        // Reads the private field by its name, so renaming the field in PlayerActivity breaks this
        // lookup.
        return ReflectionHelpers.getField(activity, "player");
    }

    private static PlayerActivity start(Intent intent) {
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /** The last media source the player was prepared with: its type and URI. */
    private static String lastPrepared() {
        // Keeps the last "prepare [" line among all Player lines, and returns an empty string when
        // there is none.
        String last = "";
        for (String line : logs("Player")) if (line.startsWith("prepare [")) last = line;
        return last;
    }

    @Test
    public void stopReleasesPlayerAndStartResumesWhereItWas() {
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent("http://tv.example/live/301.m3u8")).setup();
        // Seeking to 42000 ms and pausing sets the state that stop must log on release. The new
        // player after restart must come back at that position, still paused.
        SimpleExoPlayer first = player(controller.get());
        first.seekTo(0, 42000L);
        first.setPlayWhenReady(false);
        controller.pause().stop();
        assertNull(player(controller.get()));
        assertTrue(logs("Player").contains("released [window=0, position=42000]"));

        controller.restart().resume();
        SimpleExoPlayer second = player(controller.get());
        assertEquals(42000L, second.getCurrentPosition());
        assertFalse(second.getPlayWhenReady());
        // A .m3u8 URL is prepared as an HLS source. resetState=false keeps the restored seek
        // position instead of starting over.
        assertEquals("prepare [" + HlsMediaSource.class.getName()
                + ", http://tv.example/live/301.m3u8, resetState=false]", lastPrepared());
    }

    @Test
    public void drmAndDecoderFailuresShowToasts() {
        // A scheme UUID the screen does not support must produce a toast, and no player is
        // created.
        PlayerActivity activity = start(intent("http://tv.example/a.mpd")
                .putExtra("drm_scheme_uuid", "9a04f079-9840-4286-ab92-e65be0885f95"));
        assertEquals(activity.getString(R.string.error_drm_unsupported_scheme), ShadowToast.getTextOfLatestToast());
        assertNull(player(activity));

        // A second screen without DRM extras gives a player whose renderer errors pick the toast.
        // A decoder name selects the instantiating message. A DecoderQueryException cause selects
        // the querying message. A secure-decoder flag selects the no-secure-decoder message with
        // the MIME type. Any other case selects the no-decoder message.
        SimpleExoPlayer player = player(start(intent("http://tv.example/a.mpd")));
        player.reportRendererError(new DecoderInitializationException("video/avc", null, false, "OMX.decoder"));
        assertEquals(activity.getString(R.string.error_instantiating_decoder, "OMX.decoder"), ShadowToast.getTextOfLatestToast());
        player.reportRendererError(new DecoderInitializationException("video/avc", new DecoderQueryException(null), false, null));
        assertEquals(activity.getString(R.string.error_querying_decoders), ShadowToast.getTextOfLatestToast());
        player.reportRendererError(new DecoderInitializationException("video/avc", null, true, null));
        assertEquals(activity.getString(R.string.error_no_secure_decoder, "video/avc"), ShadowToast.getTextOfLatestToast());
        player.reportRendererError(new DecoderInitializationException("audio/ac3", null, false, null));
        assertEquals(activity.getString(R.string.error_no_decoder, "audio/ac3"), ShadowToast.getTextOfLatestToast());
        // Errors that are not decoder failures show no toast, so the toast count must not change.
        int shown = ShadowToast.shownToastCount();
        player.reportRendererError(new IllegalStateException("other"));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void drmKeyRequestPropertiesAreReadInPairs() {
        // The array is read in key-value pairs and an odd trailing key is dropped, so ("a", "1",
        // "b") gives {a=1}. A single key forms no pair, and the callback logs "null".
        assertEquals("{a=1}", keyRequestProperties("a", "1", "b"));
        assertEquals("null", keyRequestProperties("a"));
    }

    /** The key request properties the screen hands to the DRM callback, as the callback logs them. */
    private static String keyRequestProperties(String... pairs) {
        start(intent("http://tv.example/a.mpd").putExtra("drm_scheme_uuid", WIDEVINE)
                .putExtra("drm_license_url", "https://license.example/").putExtra("drm_key_request_properties", pairs));
        String line = logs("DrmCallback").get(logs("DrmCallback").size() - 1);
        return line.substring("license [https://license.example/, ".length(), line.length() - 1);
    }

    @Test
    public void mediaTypeFollowsExtensionElsePathEnding() {
        // The extension extra takes precedence over the URL, so a .mp4 address is prepared as
        // Smooth Streaming. Without the extra, the path's ending decides, and the query string
        // after .m3u8 does not hide it.
        start(intent("http://tv.example/a.mp4").putExtra("extension", "ism"));
        assertTrue(lastPrepared().startsWith("prepare [" + SsMediaSource.class.getName() + ", "));
        start(intent("http://tv.example/live/a.m3u8?token=1"));
        assertTrue(lastPrepared().startsWith("prepare [" + HlsMediaSource.class.getName() + ", "));
    }
}
