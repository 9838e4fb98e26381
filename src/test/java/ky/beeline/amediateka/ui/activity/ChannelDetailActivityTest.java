/*
 * Follows a channel from the main screen's third category tab to the channel screen and then to
 * the player. It also checks that playing without login or subscription leads to the login or
 * subscription screen. The channel screen shows its fragment asynchronously, so shown() polls
 * until the fragment and its view exist before any view is touched. List entries are found by
 * searching the view tree for exact text and then walking up to the first ancestor that handles
 * clicks.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.ChannelDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelDetailActivityTest extends AppTestBase {

    /**
     * Blocks until fragment() finds a ChannelDetailFragment with a created view, then returns it.
     */
    private static ChannelDetailFragment shown(ChannelDetailActivity activity) {
        waitFor(() -> fragment(activity) != null);
        return fragment(activity);
    }

    private static ChannelDetailFragment fragment(ChannelDetailActivity activity) {
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof ChannelDetailFragment && ((ChannelDetailFragment) fragment).getView() != null
                ? (ChannelDetailFragment) fragment : null;
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals the
     * given text, or null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static Intent play(ChannelDetailActivity activity) {
        shown(activity).getView().findViewById(R.id.playButton).performClick();
        // The started activity can appear after the click, so peekNextStartedActivity polls
        // without removing the intent, and only then does getNextStartedActivity take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void channelItemOpensChannelScreenAndPlaysItsStream() {
        logIn("+996555123456", "qwerty1");
        // Gives the logged-in account an active AMD_TV package, so the play button later starts
        // the player and not the subscription screen, as it does in the second test.
        backend.activatePackage("+996555123456", "AMD_TV");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.category_pager) != null
                && ((ViewPager) main.findViewById(R.id.category_pager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.category_pager)).setCurrentItem(2, false);
        waitFor(() -> find(main.findViewById(R.id.category_pager), "Тянь-Шань ТВ") != null);
        View item = find(main.findViewById(R.id.category_pager), "Тянь-Шань ТВ");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The channel screen is built from the exact intent the main screen started, so it gets
        // the same extras the app sends.
        ChannelDetailActivity activity = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        ChannelDetailFragment channel = shown(activity);
        assertEquals("Тянь-Шань ТВ", activity.videoDetailTitle.getText().toString());
        assertEquals("Новости, музыка и кино круглые сутки.", channel.channelDescription.getText().toString());
        // Picasso hands over its results in batches after a short delay.
        waitFor(() -> {
            // Each poll advances the main looper's clock by 200 ms, so image results that are
            // posted with a delay get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Drawable cover = channel.channelScreenView.getDrawable();
            return cover != null && cover.getIntrinsicWidth() == 160;
        });
        List<String> programme = texts(channel.programRecycler);
        // The programme list starts with today's date in dd.MM.yyyy format, followed by each
        // entry's time, title, details and description.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertEquals(List.of(today, "08:00", "Утренние новости", "Новости", "Главное за ночь.",
                "10:00", "Тихая гавань", "1, 1, Драма, 2019", "Первая серия."), programme.subList(0, 9));
        assertEquals(3 * 21, programme.size());

        Intent player = play(activity);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The stream URL is derived from the backend's base URL: "/api_ios/v2/" is replaced by
        // "/stream/301.m3u8", and 301 is the channel's id.
        assertEquals(backend.baseUrl().replace("/api_ios/v2/", "/stream/301.m3u8"), player.getDataString());
    }

    @Test
    public void playWithoutAccessOpensLoginOrSubscriptions() {
        // Channel 302 is opened directly with only an id and a title, before anyone is logged in.
        Intent intent = new Intent().putExtra("channelId", 302).putExtra("videoTitle", "Кино Плюс");
        ChannelDetailActivity activity = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        assertEquals(AuthActivity.class.getName(), play(activity).getComponent().getClassName());
        // This account logs in without a channel package, so the same screen now sends play to the
        // subscription screen instead of the login screen.
        logIn("+996770987654", "secret2");
        assertEquals(SubscriptionActivity.class.getName(), play(activity).getComponent().getClassName());
    }
}
