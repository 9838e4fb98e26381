/*
 * Covers the main screen against the test backend: categories loaded into the tab pager, the error
 * screen and its refresh while the backend is down, logout through the side menu's confirmation
 * dialog, and switching the content language. The failure and the recovery are staged by stopping
 * the inherited backend and starting a new one on the same port. What the screen stored is checked
 * by reading the default shared preferences directly.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import java.net.URI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startLoadsCategoriesIntoTabs() {
        ViewPager pager = startMain().findViewById(R.id.category_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Фильмы", pager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void failedCategoriesShowErrorScreenWhoseRefreshReloads() {
        // The port is remembered so that the restarted server listens where the app already sends
        // its requests.
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.refreshButton) != null);
        // The error screen's message must be among the texts shown in the container.
        assertTrue(texts(activity.findViewById(R.id.container)).contains("Не удалось загрузить данные"));

        // Reassigned to the inherited field, so later uses of backend in this test reach the new
        // server.
        backend = BackendServer.start(port);
        activity.findViewById(R.id.refreshButton).performClick();
        waitFor(() -> activity.findViewById(R.id.category_pager) != null
                && ((ViewPager) activity.findViewById(R.id.category_pager)).getAdapter() != null);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.category_pager)).getAdapter().getCount());
    }

    @Test
    public void logoutAfterYesShowsLoginInsteadOfLogoutAndSubscriptions() {
        logIn("+996555123456", "qwerty1");
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sideItemLogout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sideItemSubscriptions).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sideItemLogin).getVisibility());

        // This click only opens the confirmation dialog, so the logout item stays visible until
        // yes is tapped.
        activity.findViewById(R.id.sideItemLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sideItemLogout).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work posted by the dialog's button, so the menu's visibility has
        // changed before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sideItemLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sideItemLogout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sideItemSubscriptions).getVisibility());
        assertEquals("", prefs().getString("token", ""));
    }

    @Test
    public void languageChoiceMarksStoresAndReloadsCategories() {
        final MainActivity activity = startMain();
        // The wait ends only when the first tab title switches to the Kyrgyz title, which proves
        // that the categories were reloaded in the new language and not just relabelled.
        menuRow(activity, "Кыргызча").performClick();
        waitFor(() -> {
            ViewPager pager = activity.findViewById(R.id.category_pager);
            return pager != null && pager.getAdapter() != null
                    && "Тасмалар".equals(pager.getAdapter().getPageTitle(0).toString());
        });
        assertEquals("ky", prefs().getString("category", null));
        assertTrue(((Checkable) menuRow(activity, "Кыргызча")).isChecked());
        assertFalse(((Checkable) menuRow(activity, "Русский")).isChecked());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Searches only the menu rows currently laid out. If none contains the title, it throws
     * AssertionError and fails the test.
     */
    private static View menuRow(MainActivity activity, String title) {
        RecyclerView menu = activity.findViewById(R.id.sideRecycler);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains(title)) return menu.getChildAt(i);
        }
        throw new AssertionError("no menu row " + title);
    }
}
