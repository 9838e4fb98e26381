package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.c.k;
import com.google.android.exoplayer2.e.b_2;
import com.google.android.exoplayer2.e.d_2;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlayerActivityTest extends AppTestBase {

    private static final String WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";

    private static Intent intent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).setData(Uri.parse(url));
    }

    private static p player(ActivityController<PlayerActivity> controller) {
        return ((SimpleExoPlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
    }

    private static p start(Intent intent) {
        return player(Robolectric.buildActivity(PlayerActivity.class, intent).setup());
    }

    @Test
    public void stopReleasesPlayerAndStartResumesWhereItWas() {
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent("http://tv.example/live/301.m3u8")).setup();
        p first = player(controller);
        first.a(0, 42000L);
        first.a(false);
        controller.pause().stop();
        assertTrue(first.isReleased());

        controller.restart().resume();
        p second = player(controller);
        assertNotSame(first, second);
        assertFalse(second.isReleased());
        assertEquals(42000L, second.h());
        assertFalse(second.b());
        assertEquals(first.getMediaSource().getUri(), second.getMediaSource().getUri());
    }

    @Test
    public void drmAndDecoderFailuresShowToasts() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent("http://tv.example/a.mpd")
                .putExtra("drm_scheme_uuid", "9a04f079-9840-4286-ab92-e65be0885f95")).setup().get();
        assertEquals(activity.getString(R.string.error_drm_unsupported_scheme), ShadowToast.getTextOfLatestToast());
        assertNull(((SimpleExoPlayerView) activity.findViewById(R.id.player_view)).getPlayer());

        p player = start(intent("http://tv.example/a.mpd"));
        player.reportRendererError(new b_2.a_2("video/avc", null, false, "OMX.decoder"));
        assertEquals(activity.getString(R.string.error_instantiating_decoder, "OMX.decoder"), ShadowToast.getTextOfLatestToast());
        player.reportRendererError(new b_2.a_2("video/avc", new d_2.b_2(null), false, null));
        assertEquals(activity.getString(R.string.error_querying_decoders), ShadowToast.getTextOfLatestToast());
        player.reportRendererError(new b_2.a_2("video/avc", null, true, null));
        assertEquals(activity.getString(R.string.error_no_secure_decoder, "video/avc"), ShadowToast.getTextOfLatestToast());
        player.reportRendererError(new b_2.a_2("audio/ac3", null, false, null));
        assertEquals(activity.getString(R.string.error_no_decoder, "audio/ac3"), ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        player.reportRendererError(new IllegalStateException("other"));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void drmKeyRequestPropertiesAreReadInPairs() {
        assertEquals(Map.of("a", "1"), keyRequestProperties("a", "1", "b"));
        assertEquals(Map.of("a", "1", "b", "2"), keyRequestProperties("a", "1", "b", "2"));
        assertNull(keyRequestProperties("a"));
    }

    private static Map<String, String> keyRequestProperties(String... pairs) {
        p player = start(intent("http://tv.example/a.mpd").putExtra("drm_scheme_uuid", WIDEVINE)
                .putExtra("drm_license_url", "https://license.example/").putExtra("drm_key_request_properties", pairs));
        return ((k<?>) player.getDrmSessionManager()).getCallback().getKeyRequestProperties();
    }

    @Test
    public void mediaTypeFollowsExtensionElsePathEnding() {
        assertTrue(start(intent("http://tv.example/a.mp4").putExtra("extension", "ism")).getMediaSource()
                instanceof com.google.android.exoplayer2.g.d.d_2);
        assertTrue(start(intent("http://tv.example/live/a.m3u8?token=1")).getMediaSource()
                instanceof com.google.android.exoplayer2.g.c.f);
        assertTrue(start(intent("http://tv.example/a.mp4")).getMediaSource()
                instanceof com.google.android.exoplayer2.g.e_2);
    }
}
