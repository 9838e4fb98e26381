package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import com.google.android.exoplayer2.b_2;
import com.google.android.exoplayer2.c.k;
import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.VideoDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityTest extends AppTestBase {

    private static VideoDetailActivity open(int videoId) {
        Intent intent = new Intent().putExtra("videoId", videoId).putExtra("videoTitle", "Сериалы");
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /** Waits until the detail screen shows the given title line and returns its fragment. */
    private static VideoDetailFragment shown(VideoDetailActivity activity, String title) {
        waitFor(() -> fragment(activity) != null && fragment(activity).videoTitle.getText().toString().equals(title));
        return fragment(activity);
    }

    private static VideoDetailFragment fragment(VideoDetailActivity activity) {
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof VideoDetailFragment && ((VideoDetailFragment) fragment).getView() != null
                ? (VideoDetailFragment) fragment : null;
    }

    private static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String logIn(String phone, String password) {
        LpiApplication.getComponent().getRepository()
                .login(phone, password, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))
                .toBlocking().first();
        return phone;
    }

    @Test
    public void detailShowsVideoSeasonsAndSeries() {
        VideoDetailActivity activity = open(201);
        VideoDetailFragment detail = shown(activity, "Сезон 1 - ");
        assertEquals("Сериалы", activity.videoDetailTitle.getText().toString());
        assertEquals("2019", detail.videoYear.getText().toString());
        assertEquals("Северная студия", detail.videoStudio.getText().toString());
        assertEquals("Россия", detail.videoCountry.getText().toString());
        assertEquals("Драма", detail.videoGenre.getText().toString());
        assertEquals("50 мин.", detail.videoDuration.getText().toString());
        assertEquals("Жизнь рыбацкого посёлка на берегу холодного моря.", detail.videoDescription.getText().toString());
        assertTrue(texts(detail.similarRecycler).contains("Дорога к озеру"));
        // The poster: Picasso hands over its results in batches after a short delay.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Drawable poster = detail.videoScreenView.getDrawable();
            return poster != null && poster.getIntrinsicWidth() == 160;
        });
        assertEquals(View.VISIBLE, detail.seasonRecycler.getVisibility());
        assertEquals(2, detail.seasonRecycler.getAdapter().getItemCount());
        assertTrue(((Checkable) row(detail.seasonRecycler, 0)).isChecked());
        assertEquals("[Серия 1, Серия 2]", texts(detail.seriesRecycler).toString());

        // Picking a season marks it and shows its series.
        row(detail.seasonRecycler, 1).performClick();
        waitFor(() -> ((Checkable) row(detail.seasonRecycler, 1)).isChecked());
        assertFalse(((Checkable) row(detail.seasonRecycler, 0)).isChecked());
        waitFor(() -> ((Checkable) row(detail.seriesRecycler, 0)).isChecked());

        // Picking a series of that season loads its detail, with that series marked.
        row(detail.seriesRecycler, 1).performClick();
        VideoDetailFragment series = shown(activity, "Сезон 2 - Серия 2");
        assertTrue(((Checkable) row(series.seriesRecycler, 1)).isChecked());
        assertFalse(((Checkable) row(series.seriesRecycler, 0)).isChecked());
    }

    @Test
    public void singleSeasonHidesSeasonRow() {
        VideoDetailFragment detail = shown(open(221), "Сезон 1 - Серия 1");
        assertEquals(View.GONE, detail.seasonRecycler.getVisibility());
        assertEquals("[Серия 1, Серия 2]", texts(detail.seriesRecycler).toString());
    }

    @Test
    public void playWithAccessStartsPlayerInChosenQuality() {
        backend.activatePackage(logIn("+996555123456", "qwerty1"), "AMD_KINO");
        VideoDetailActivity activity = open(212);
        shown(activity, "Сезон 1 - Серия 2").getView().findViewById(R.id.playButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("[Низкое, Среднее, Высокое]", texts(dialog.getListView()).toString());
        dialog.getListView().performItemClick(null, 1, 1);

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://stream.media.example:1935/stream/212.640.mp4/manifest.mpd", player.getDataString());
        assertEquals("mpd", player.getStringExtra("extension"));
        assertEquals("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed", player.getStringExtra("drm_scheme_uuid"));
        assertTrue(player.getStringExtra("drm_license_url").startsWith("https://"));
        assertEquals(0, player.getStringArrayExtra("drm_key_request_properties").length);

        // The player screen builds a prepared player for the DASH stream with a Widevine session.
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, player).setup().get();
        p exo = ((SimpleExoPlayerView) screen.findViewById(R.id.player_view)).getPlayer();
        assertTrue(exo.getMediaSource() instanceof com.google.android.exoplayer2.g.b.c_2);
        assertEquals(player.getData(), exo.getMediaSource().getUri());
        assertEquals(e_2.STATE_READY, exo.getPlaybackState());
        assertEquals(b_2.c, ((k<?>) exo.getDrmSessionManager()).getUuid());
        assertEquals(player.getStringExtra("drm_license_url"), ((k<?>) exo.getDrmSessionManager()).getCallback().getLicenseUrl());
    }

    @Test
    public void playWithoutAccessOpensLoginOrSubscriptions() {
        VideoDetailActivity activity = open(101);
        playAndWaitForStart(activity);
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("+996770987654", "secret2");
        playAndWaitForStart(activity);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void playAndWaitForStart(VideoDetailActivity activity) {
        shown(activity, " - ").getView().findViewById(R.id.playButton).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }
}
