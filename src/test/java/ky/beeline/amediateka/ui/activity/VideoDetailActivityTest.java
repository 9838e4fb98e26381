/*
 * Robolectric tests of the video detail screen, which is opened with a videoId and a videoTitle
 * extra. The shown helper polls until the VideoDetailFragment in the container has a view and its
 * title line equals the given string. It is used again after a click, to wait for the next
 * fragment's detail. Tests check the fields, the poster, and the season and series lists,
 * including how picking a season or a series moves the checked row. They then check the play
 * button: with a package, a quality dialog leads to a PlayerActivity intent carrying DASH and DRM
 * extras; without access it starts AuthActivity or SubscriptionActivity.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.VideoDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityTest extends AppTestBase {

    /**
     * The title extra is what the activity header shows, as videoDetailTitle confirms in the first
     * test.
     */
    private static VideoDetailActivity open(int videoId) {
        Intent intent = new Intent().putExtra("videoId", videoId).putExtra("videoTitle", "Сериалы");
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /** Waits until the detail screen shows the given title line and returns its fragment. */
    private static VideoDetailFragment shown(VideoDetailActivity activity, String title) {
        // The title is compared with equals, so a partial title such as "Сезон 1 - " must match
        // exactly, not as a prefix.
        waitFor(() -> fragment(activity) != null && fragment(activity).videoTitle.getText().toString().equals(title));
        return fragment(activity);
    }

    private static VideoDetailFragment fragment(VideoDetailActivity activity) {
        // Null until the container holds a VideoDetailFragment whose view exists, so it can be
        // polled from the start.
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof VideoDetailFragment && ((VideoDetailFragment) fragment).getView() != null
                ? (VideoDetailFragment) fragment : null;
    }

    private static View row(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws a NullPointerException if the row is off screen or the list has no layout
        // yet.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailShowsVideoSeasonsAndSeries() {
        // Video 201 has two seasons, and its own detail shows season 1 with an empty series part.
        VideoDetailActivity activity = open(201);
        VideoDetailFragment detail = shown(activity, "Сезон 1 - ");
        assertEquals("Сериалы", activity.videoDetailTitle.getText().toString());
        assertEquals("2019", detail.videoYear.getText().toString());
        assertEquals("Северная студия", detail.videoStudio.getText().toString());
        assertEquals("Россия", detail.videoCountry.getText().toString());
        assertEquals("Драма", detail.videoGenre.getText().toString());
        assertEquals("50 мин.", detail.videoDuration.getText().toString());
        assertEquals("Жизнь рыбацкого посёлка на берегу холодного моря.", detail.videoDescription.getText().toString());
        // texts covers every row of the similar list, so any one title can be looked for in it.
        assertTrue(texts(detail.similarRecycler).contains("Дорога к озеру"));
        // The poster: Picasso hands over its results in batches after a short delay.
        waitFor(() -> {
            // Each poll moves the main looper 200 ms forward, so delayed batches get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Drawable poster = detail.videoScreenView.getDrawable();
            // Having a drawable is not enough: the poll ends only once a drawable 160 pixels wide
            // has been set.
            return poster != null && poster.getIntrinsicWidth() == 160;
        });
        assertEquals(View.VISIBLE, detail.seasonRecycler.getVisibility());
        assertEquals(2, detail.seasonRecycler.getAdapter().getItemCount());
        // The first season is checked when the detail opens.
        assertTrue(((Checkable) row(detail.seasonRecycler, 0)).isChecked());
        // The series list shows the series of the checked season.
        assertEquals("[Серия 1, Серия 2]", texts(detail.seriesRecycler).toString());

        // Picking a season marks it and shows its series.
        row(detail.seasonRecycler, 1).performClick();
        // The check moves after the click, possibly later, so it is polled for.
        waitFor(() -> ((Checkable) row(detail.seasonRecycler, 1)).isChecked());
        assertFalse(((Checkable) row(detail.seasonRecycler, 0)).isChecked());
        // The new season's series list marks its first row.
        waitFor(() -> ((Checkable) row(detail.seriesRecycler, 0)).isChecked());

        // Picking a series of that season loads its detail, with that series marked.
        row(detail.seriesRecycler, 1).performClick();
        // The click replaces the detail, and shown waits for the new fragment, whose title names
        // season 2, series 2.
        VideoDetailFragment series = shown(activity, "Сезон 2 - Серия 2");
        // In the new fragment the picked series, index 1, is the checked row.
        assertTrue(((Checkable) row(series.seriesRecycler, 1)).isChecked());
        assertFalse(((Checkable) row(series.seriesRecycler, 0)).isChecked());
    }

    @Test
    public void singleSeasonHidesSeasonRow() {
        // Video 221 has a single season, so its detail title names season 1, series 1.
        VideoDetailFragment detail = shown(open(221), "Сезон 1 - Серия 1");
        assertEquals(View.GONE, detail.seasonRecycler.getVisibility());
        assertEquals("[Серия 1, Серия 2]", texts(detail.seriesRecycler).toString());
    }

    @Test
    public void playWithAccessStartsPlayerInChosenQuality() {
        // The package grants this user access to video 212 below.
        backend.activatePackage(logIn("+996555123456", "qwerty1"), "AMD_KINO");
        VideoDetailActivity activity = open(212);
        shown(activity, "Сезон 1 - Серия 2").getView().findViewById(R.id.playButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists the qualities from low to high.
        assertEquals("[Низкое, Среднее, Высокое]", texts(dialog.getListView()).toString());
        // This picks the second entry, Среднее, and the started intent below is the one for that
        // choice.
        dialog.getListView().performItemClick(null, 1, 1);

        // getNextStartedActivity also removes the intent from the queue of started activities.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://stream.media.example:1935/stream/212.640.mp4/manifest.mpd", player.getDataString());
        // The extension mpd agrees with the .mpd manifest in the data URL.
        assertEquals("mpd", player.getStringExtra("extension"));
        // This is the text form of C.WIDEVINE_UUID.
        assertEquals("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed", player.getStringExtra("drm_scheme_uuid"));
        assertTrue(player.getStringExtra("drm_license_url").startsWith("https://"));
        // No key request properties are passed, giving an empty array rather than null.
        assertEquals(0, player.getStringArrayExtra("drm_key_request_properties").length);

        // The player screen builds a player with a DRM session and prepares it for the DASH stream.
        Robolectric.buildActivity(PlayerActivity.class, player).setup();
        // The first DrmCallback log entry records the license URL from the intent and a null
        // second value.
        assertEquals("license [" + player.getStringExtra("drm_license_url") + ", null]", logs("DrmCallback").get(0));
        // The Player log holds exactly two entries, in order: creation with DRM and without
        // extension decoders, then prepare of a DashMediaSource for the intent's URI with
        // resetState true.
        assertEquals("[created [drm=true, preferExtensionDecoders=false], prepare ["
                + DashMediaSource.class.getName() + ", " + player.getData() + ", resetState=true]]",
                logs("Player").toString());
    }

    @Test
    public void playWithoutAccessOpensLoginOrSubscriptions() {
        // Video 101 is opened while nobody is logged in.
        VideoDetailActivity activity = open(101);
        playAndWaitForStart(activity);
        // With no user, play leads to the login screen.
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A logged-in user who has no package for this video is sent to the subscriptions screen
        // instead.
        logIn("+996770987654", "secret2");
        playAndWaitForStart(activity);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No quality dialog opened on the way to the subscriptions screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * shown compares with equals, so this waits for a title line of exactly " - ", with neither
     * season nor series text; peekNextStartedActivity leaves the intent in place for the caller to
     * take.
     */
    private static void playAndWaitForStart(VideoDetailActivity activity) {
        shown(activity, " - ").getView().findViewById(R.id.playButton).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }
}
