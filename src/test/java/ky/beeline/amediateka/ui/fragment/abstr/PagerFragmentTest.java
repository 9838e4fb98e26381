/*
 * Tests how CategoryFragment keeps its current tab under a key built from the class's canonical
 * name plus "_currTab", both in saved state and in arguments. The show helper replaces the
 * container's fragment with a new CategoryFragment fed the cached categories, an optional saved
 * state and an optional argument tab. The test shows that the argument picks the tab when there is
 * no saved state, and that a saved state wins over it.
 */
package ky.beeline.amediateka.ui.fragment.abstr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.MainActivity;
import ky.beeline.amediateka.ui.fragment.CategoryFragment;

import static org.junit.Assert.assertEquals;

public class PagerFragmentTest extends AppTestBase {
    /**
     * The same key is used both to read the saved bundle and to build the arguments.
     */
    private static final String KEY = CategoryFragment.class.getCanonicalName() + "_currTab";

    private static void show(MainActivity activity, Fragment.SavedState state, Integer argumentTab) {
        CategoryFragment fragment = new CategoryFragment();
        // The new fragment gets its categories from the repository's cache before it is added.
        fragment.setCategories(LpiApplication.getComponent().getRepository().getCachedCategories());
        // A null state means nothing is restored; setInitialSavedState has to be called before the
        // fragment is added.
        fragment.setInitialSavedState(state);
        if (argumentTab != null) {
            Bundle arguments = new Bundle();
            arguments.putInt(KEY, argumentTab);
            fragment.setArguments(arguments);
        }
        // commitNow runs the transaction synchronously, so tab() can read the pager right after
        // it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    private static int tab(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.category_pager)).getCurrentItem();
    }

    @Test
    public void tabComesFromArgumentsAndIsSavedWithState() {
        MainActivity activity = startMain();
        FragmentManager fragments = activity.getSupportFragmentManager();
        ((ViewPager) activity.findViewById(R.id.category_pager)).setCurrentItem(2);
        Bundle out = new Bundle();
        // Calling onSaveInstanceState directly shows that the key holds tab 2.
        fragments.findFragmentById(R.id.container).onSaveInstanceState(out);
        assertEquals(2, out.getInt(KEY));
        // The whole fragment state is captured so that it can be handed to a new instance.
        Fragment.SavedState saved = fragments.saveFragmentInstanceState(fragments.findFragmentById(R.id.container));

        // With only the argument given, the pager opens on tab 1.
        show(activity, null, 1);
        assertEquals(1, tab(activity));
        // With both given, the saved tab 2 wins over argument 1.
        show(activity, saved, 1);
        assertEquals(2, tab(activity));
    }
}
