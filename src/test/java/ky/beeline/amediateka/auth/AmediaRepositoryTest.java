/*
 * Checks the repository from the application's component against the test backend: how video lists
 * map into MediaFile objects for films and channels, how automatic login treats a stored token
 * that is accepted or refused, and how categories are cached. Every call is made synchronous with
 * toBlocking().first(), so its result is ready when the assertions run. Network login and
 * automatic login share state through the default shared preferences, which the second test writes
 * directly to plant a token.
 */
package ky.beeline.amediateka.auth;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.model.IntStringPair;
import ky.beeline.amediateka.model.MediaFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AmediaRepositoryTest extends AppTestBase {

    /**
     * Taken from the application's component rather than built here, so the tests exercise the
     * repository as the app wires it.
     */
    private final AmediaRepository repository = LpiApplication.getComponent().getRepository();
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void videoListMapping() {
        // limit 5 from offset 10: the last two of the twelve films
        List<MediaFile> films = repository.loadVideos(1, 10, 5).toBlocking().first();
        assertEquals(2, films.size());
        assertEquals(111, films.get(0).getId());
        assertEquals(6.7f, films.get(0).getRatio(), 0.001f);
        assertEquals(2019, films.get(0).getDuration());
        assertFalse(films.get(0).isChannel());

        // channels come with empty rating, year and duration, and the channel flag
        MediaFile channel = repository.loadVideos(3, 0, 20).toBlocking().first().get(0);
        assertEquals(301, channel.getId());
        // A delta of 0 means the channel's ratio must be exactly zero, not merely close to it.
        assertEquals(0f, channel.getRatio(), 0f);
        assertEquals(0, channel.getDuration());
        assertEquals(0, channel.getBitrate());
        assertTrue(channel.isChannel());
    }

    @Test
    public void autoLoginKeepsAcceptedTokenAndClearsRejectedOneBeforeNetworkLogin() {
        // A successful network login stores a token that the following automatic login must keep
        // unchanged.
        assertTrue(repository.login("+996555123456", "qwerty1", analytics).toBlocking().first());
        String token = repository.getToken();
        assertTrue(repository.loginAutomatically(analytics).toBlocking().first());
        assertEquals(token, repository.getToken());

        // commit() writes synchronously, so the automatic login below already reads this planted
        // token and phone.
        prefs.edit().putString("token", "rejected").putString("phone", "+996555123456").commit();
        assertFalse(repository.loginAutomatically(analytics).toBlocking().first());
        assertEquals("", repository.getToken());
        assertEquals("", repository.getPhone());
        // Only the last captured event is checked, so entries logged by the earlier logins in this
        // test don't affect the result.
        List<String> events = logs("YandexMetrica");
        assertEquals("event sign_up {sign_up_method=network}", events.get(events.size() - 1));
    }

    @Test
    public void categoriesCachedUntilForced() {
        // A non-forced load returns the very same list instance, since assertSame compares
        // identity. A forced load builds a new list, and that list becomes the one
        // getCachedCategories returns.
        List<IntStringPair> loaded = repository.loadCategories(false).toBlocking().first();
        assertEquals(3, loaded.size());
        assertSame(loaded, repository.loadCategories(false).toBlocking().first());
        List<IntStringPair> forced = repository.loadCategories(true).toBlocking().first();
        assertNotSame(loaded, forced);
        assertSame(forced, repository.getCachedCategories());
    }
}
