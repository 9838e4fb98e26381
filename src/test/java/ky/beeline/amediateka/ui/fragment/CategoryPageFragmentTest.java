/*
 * Robolectric tests of a category page in MainActivity: paging as the list scrolls, switching
 * between grid and list display, pull-to-refresh, and the nothing and error covers. SmallPages
 * shrinks the page size so that one category spans several pages. holdRequests gives a
 * TestScheduler, and load advances it until the first tab's list reaches a given row count. Counts
 * include a header and, while more pages may follow, a footer; a page shorter than the page size
 * hides the footer.
 */
package ky.beeline.amediateka.ui.fragment;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import java.net.URI;

import org.junit.Test;
import org.robolectric.Robolectric;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.MainActivity;
import rx.schedulers.TestScheduler;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoryPageFragmentTest extends AppTestBase {

    /** The launcher activity with a page size of 5, so that the 12 films of category 1 take three pages. */
    public static class SmallPages extends MainActivity {
        /**
         * Kept so that every call returns the same wrapped Resources instead of wrapping again.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            // The wrapping happens on the first call, not at construction.
            if (resources == null) resources = withPageSize5(getClassLoader(), super.getResources());
            return resources;
        }
    }

    private static int count(CategoryPageFragment page) {
        // -1 stands for no page yet or no adapter yet, so the count can be polled before either
        // exists.
        return page == null || page.recycler.getAdapter() == null ? -1 : page.recycler.getAdapter().getItemCount();
    }

    /** The page of the first tab, once there. */
    private static CategoryPageFragment firstPage(MainActivity activity) {
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first fragment in the CategoryFragment's own child manager is taken as the first
        // tab's page; the cast throws if another kind of fragment is listed first.
        return pager instanceof CategoryFragment && !pager.getChildFragmentManager().getFragments().isEmpty()
                ? (CategoryPageFragment) pager.getChildFragmentManager().getFragments().get(0) : null;
    }

    private static void load(TestScheduler io, MainActivity activity, int rows) {
        // The supplier is read again on each check, since the page or its recycler may not exist
        // yet.
        load(io, () -> firstPage(activity) == null ? null : firstPage(activity).recycler, rows);
    }

    @Test
    public void pagesLoadOnScrollUntilShortPageAndToggleAndPullRefresh() {
        // Requests wait for this scheduler, so each page can be seen.
        TestScheduler io = holdRequests();
        MainActivity activity = Robolectric.buildActivity(SmallPages.class).setup().get();
        load(io, activity, 7); // header, 5 videos, footer
        CategoryPageFragment page = firstPage(activity);
        assertTrue(texts(page.recycler).contains("Дорога к озеру"));
        // Equal tops for rows 1 and 2 show that they sit side by side in the grid.
        assertEquals(page.recycler.findViewHolderForAdapterPosition(1).itemView.getTop(),
                page.recycler.findViewHolderForAdapterPosition(2).itemView.getTop());

        // The header's displayButton switches the layout; afterwards row 2 lies below row 1, one
        // per line.
        page.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.displayButton).performClick();
        waitFor(() -> page.recycler.findViewHolderForAdapterPosition(2) != null);
        assertTrue(page.recycler.findViewHolderForAdapterPosition(2).itemView.getTop()
                > page.recycler.findViewHolderForAdapterPosition(1).itemView.getTop());

        // Two pages of 5 videos plus the header and footer make 12 rows.
        load(io, activity, 12);
        // A very large scroll reaches the end of the list, where the next page is asked for.
        page.recycler.scrollBy(0, 100000);
        // The third page brings only 2 videos, fewer than the page size of 5, so it is the last.
        load(io, activity, 13); // 12 videos, the short page hid the footer
        page.recycler.scrollBy(0, 100000);
        // The last video is only bound once the list has been scrolled down to it.
        waitFor(() -> texts(page.recycler).contains("Кочевники"));

        // onRefresh is called directly, standing in for the pull gesture.
        page.onRefresh();
        // The loading cover is up while the list is reloading.
        assertEquals(View.VISIBLE, page.loadingCover.getVisibility());
        // The refresh reloads only the first page: header, 5 videos and footer.
        load(io, activity, 7);
        assertEquals(View.GONE, page.loadingCover.getVisibility());
        // The reloaded list asks for its next page once.
        page.recycler.scrollBy(0, 100000);
        load(io, activity, 12);
    }

    @Test
    public void nothingAndErrorCoversRefresh() {
        MainActivity activity = startMain();
        final CategoryPageFragment page = new CategoryPageFragment();
        // Category 99 returns no videos, so the nothing cover is expected.
        page.setCategoryId(99);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        waitFor(() -> page.nothingCover.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.errorCover.getVisibility());

        // The port is kept so the backend can be restarted at the address the app already uses.
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        // A refresh while the backend is down swaps the nothing cover for the error cover.
        page.getView().findViewById(R.id.refreshButtonNothing).performClick();
        waitFor(() -> page.errorCover.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.nothingCover.getVisibility());

        backend = BackendServer.start(port);
        // The id is changed before the refresh, so the next request asks for category 1.
        page.setCategoryId(1);
        page.getView().findViewById(R.id.refreshButtonError).performClick();
        // 13 rows match the header plus all 12 films of category 1.
        waitFor(() -> count(page) == 13);
        assertEquals(View.GONE, page.errorCover.getVisibility());
        assertEquals(View.GONE, page.nothingCover.getVisibility());
        assertEquals(View.GONE, page.loadingCover.getVisibility());
    }
}
