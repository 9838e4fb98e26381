/*
 * Robolectric tests of the subscription screen, run against the test backend after a login. Each
 * test builds SubscriptionActivity and polls until the SubscriptionFragment in the container has a
 * view and its package list has three rows. It then checks the rows' texts, which package is
 * checked, and what a click on a package shows. The page helper returns null until the fragment's
 * view exists, so the waitFor conditions can call it at any time without meeting a missing view.
 */
package ky.beeline.amediateka.ui.activity;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.SubscriptionFragment;
import ky.beeline.amediateka.ui.view.common.CheckableButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubscriptionActivityTest extends AppTestBase {

    /**
     * Returns null when the container holds no fragment, holds another kind of fragment, or holds
     * the fragment before its view exists, so callers can treat null as "not ready yet".
     */
    private static SubscriptionFragment page(SubscriptionActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return page instanceof SubscriptionFragment && page.getView() != null ? (SubscriptionFragment) page : null;
    }

    @Test
    public void packagesShowAgainWhenTheScreenIsRecreatedAndWhenAnsweredWhileItIsStopped() {
        logIn("+996555123456", "qwerty1");
        // setup() drives the activity through create, start and resume, so the fragment
        // transaction has been issued before the polling starts.
        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        waitFor(() -> page(controller.get()) != null);
        // recreate() destroys and rebuilds the activity inside the same controller, so
        // controller.get() returns the new instance; this is why page() is looked up again on
        // every poll rather than kept in a variable.
        controller.recreate();
        waitFor(() -> page(controller.get()) != null && page(controller.get()).subscriptionsRecycler.getChildCount() == 3);
        // The activity that answerWhileStopped returns must still hold a SubscriptionFragment with
        // a view.
        assertNotNull(page(answerWhileStopped(SubscriptionActivity.class, null)));
    }

    @Test
    public void listsTheUsersPackagesWithTheActiveOneCheckedAndInertAndAnOtherShowingItsInstructions() {
        // The value that logIn returns is handed to the backend so that AMD_KINO becomes this
        // user's active package; it is the second row, which is checked below.
        backend.activatePackage(logIn("+996555123456", "qwerty1"), "AMD_KINO");
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        waitFor(() -> page(activity) != null && page(activity).subscriptionsRecycler.getChildCount() == 3);
        SubscriptionFragment page = page(activity);
        // Picasso fits the image once a frame has been drawn, so the clock moves on while waiting.
        waitFor(() -> {
            // Each poll moves the main looper's clock 20 ms forward and runs the tasks that have
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return page.background.getDrawable() != null;
        });
        RecyclerView list = page.subscriptionsRecycler;
        // texts gives each row's name followed by its description, in list order, so six strings
        // stand for three packages.
        assertEquals(Arrays.asList("Всё включено", "Фильмы, сериалы и ТВ-каналы.",
                "Кино и сериалы", "Все фильмы и сериалы каталога.", "ТВ", "ТВ-каналы в прямом эфире."), texts(list));
        CheckableButton[] names = new CheckableButton[3];
        // Reading three children is only valid because the earlier wait saw a child count of 3.
        for (int i = 0; i < 3; i++) names[i] = list.getChildAt(i).findViewById(R.id.subscription_item_name);
        assertFalse(names[0].isChecked());
        assertTrue(names[1].isChecked());
        assertFalse(names[2].isChecked());

        // A click on the already active package opens no dialog.
        click(names[1]);
        assertNull(ShadowDialog.getLatestDialog());
        // A click on another package shows its instructions, with the dial code repeated on its
        // own line after a newline.
        click(names[2]);
        assertEquals("Наберите *505*3# и нажмите вызов. 5 сом в день.\n*505*3#",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
