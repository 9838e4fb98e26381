/*
 * Clicks the rows and the login item of the main screen's side menu, and reads which screen each
 * click starts from Robolectric's shadow of the activity. Rows are found by their position among
 * the menu RecyclerView's children, in the order given by the comment in the first test. When a
 * click starts nothing, click() returns null, and the language test relies on that.
 */
package ky.beeline.amediateka.ui;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.AuthActivity;
import ky.beeline.amediateka.ui.activity.MainActivity;
import ky.beeline.amediateka.ui.activity.ReportActivity;
import ky.beeline.amediateka.ui.activity.TextActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class SideMenuTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the intent it returns, so each click sees only its own intent
     * and never one left over from an earlier click.
     */
    private static Intent click(MainActivity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MainActivity activity = startMain();
        RecyclerView menu = activity.findViewById(R.id.sideRecycler);
        // rows: FAQ, agreement, rules, two languages, report, about
        int[] textTypes = {1, 2, 4, 0, 0, 0, 3};
        for (int row : new int[]{0, 1, 2, 6}) {
            Intent intent = click(activity, menu.getChildAt(row));
            assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
            // A missing extra would read as the default 0. Every row checked here expects a
            // non-zero type, so a missing extra fails the test.
            assertEquals(textTypes[row], intent.getIntExtra("text_type", 0));
        }
        assertEquals(ReportActivity.class.getName(), click(activity, menu.getChildAt(5)).getComponent().getClassName());
        assertEquals(AuthActivity.class.getName(),
                click(activity, activity.findViewById(R.id.sideItemLogin)).getComponent().getClassName());
    }

    @Test
    public void choosingTheSelectedLanguageChangesNothing() {
        MainActivity activity = startMain();
        Fragment categories = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Row 3 is the first language row, and clicking the language that is already chosen must
        // start no activity.
        assertNull(click(activity, ((RecyclerView) activity.findViewById(R.id.sideRecycler)).getChildAt(3)));
        waitFor(() -> true);
        // The same fragment instance in the container shows that the categories were not reloaded.
        assertSame(categories, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        // The "category" preference holds the language code, and it must stay "ru".
        assertEquals("ru", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("category", null));
    }
}
