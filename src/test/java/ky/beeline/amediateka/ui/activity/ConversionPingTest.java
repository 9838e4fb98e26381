/*
 * Checks that a fresh start of the main screen sends exactly one conversion ping to the backend,
 * and that recreating the activity sends no second one. The ping must carry the advertising id,
 * the id type, the lat field, the package name and the version name.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;

import static org.junit.Assert.assertEquals;

public class ConversionPingTest extends AppTestBase {

    /**
     * Waits until the category pager exists and has an adapter, which is the point where the
     * screen has finished loading at start.
     */
    private static void waitForTabs(ActivityController<MainActivity> controller) {
        waitFor(() -> {
            ViewPager pager = controller.get().findViewById(R.id.category_pager);
            return pager != null && pager.getAdapter() != null;
        });
    }

    @Test
    public void freshStartSendsOnePingWithAdvertisingId() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> backend.getConversions().size() == 1);
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> ping = backend.getConversions().get(0);
        // Compared with whatever AdvertisingIdClient returns in the test environment, not with a
        // fixed id.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(context).getId(), ping.get("rdid"));
        assertEquals("advertisingid", ping.get("idtype"));
        assertEquals("0", ping.get("lat"));
        assertEquals(context.getPackageName(), ping.get("bundleid"));
        assertEquals(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
                ping.get("appversion"));

        // A recreated screen is no fresh start.
        waitForTabs(controller);
        controller.recreate();
        waitForTabs(controller);
        Thread.sleep(500);
        assertEquals(1, backend.getConversions().size());
    }
}
