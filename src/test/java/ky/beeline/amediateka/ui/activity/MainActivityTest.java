package ky.beeline.amediateka.ui.activity;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startLoadsCategoriesIntoTabs() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            ViewPager pager = activity.findViewById(R.id.category_pager);
            return pager != null && pager.getAdapter() != null;
        });
        ViewPager pager = activity.findViewById(R.id.category_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Фильмы", pager.getAdapter().getPageTitle(0).toString());
    }
}
