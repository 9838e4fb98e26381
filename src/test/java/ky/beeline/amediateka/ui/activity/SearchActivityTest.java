/*
 * Covers the search screen: opening it from the main toolbar, the filter dialogs, text and genre
 * searches, cancelling back to the filters, and paging of results. The search fragment holds the
 * filters and, once a search runs, a child result-page fragment whose list shows a header, the
 * films, and a footer while more pages may follow. The paging test holds IO work on a
 * TestScheduler and uses a subclass with a smaller page size, so pages arrive one at a time and
 * their item counts can be checked.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.SearchFragment;
import ky.beeline.amediateka.ui.fragment.SearchPageFragment;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    private static SearchFragment searchOf(SearchActivity activity) {
        // Polls until the container holds a SearchFragment, then returns it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the filter dialog of the button; returns its items. */
    private static List<String> openFilter(SearchFragment search, int button) {
        click(search.getView().findViewById(button));
        // The filter button opens an AlertDialog list, and each item is read through its adapter
        // as text.
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) out.add(items.getItem(i).toString());
        return out;
    }

    private static SearchPageFragment page(SearchFragment search) {
        // Null before any search has run and after a search has been cancelled.
        return (SearchPageFragment) search.getChildFragmentManager().findFragmentById(R.id.searchContainer);
    }

    /** Waits for the result page's first page; returns its list. */
    private static RecyclerView results(SearchFragment search) {
        // The first laid-out child shows that the first page has arrived.
        waitFor(() -> page(search) != null && page(search).recycler.getChildCount() > 0);
        return page(search).recycler;
    }

    @Test
    public void toolbarSearchItemOpensSearchWithTheFilterLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_item_search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchFragment search = searchOf(Robolectric.buildActivity(SearchActivity.class, intent).setup().get());

        assertEquals(Arrays.asList("Кыргызстан", "Россия", "США", "Франция"), openFilter(search, R.id.filterCountry));
    }

    /** The search screen with a page size of 5, so that the 11 films from 2014 to 2019 take three pages. */
    public static class SmallPages extends SearchActivity {
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every getResources call returns the same resources with
            // the smaller page size.
            if (resources == null) resources = withPageSize5(getClassLoader(), super.getResources());
            return resources;
        }
    }

    @Test
    public void filtersAnsweredWhileTheScreenIsStoppedAreShown() {
        searchOf(answerWhileStopped(SearchActivity.class, null));
    }

    @Test
    public void reloadedResultsAskForTheirNextPageOnce() {
        TestScheduler io = holdRequests();
        SearchActivity activity = Robolectric.buildActivity(SmallPages.class).setup().get();
        // Releases the filter-list requests, so the search fragment can appear.
        io.triggerActions();
        SearchFragment search = searchOf(activity);
        search.searchEdit.setText("201");
        click(search.getView().findViewById(R.id.searchButton));
        // The supplier gives null until the result page exists, so load keeps going until then.
        load(io, () -> page(search) == null ? null : page(search).recycler, 12); // header, two pages of 5 films, footer
        // Scrolling far past the end asks for page three, which holds only the eleventh film.
        page(search).recycler.scrollBy(0, 100000);
        io.triggerActions(); // the last film, in a short page that hides the footer
        // Refreshing restarts at page one, giving header, five films and footer, which is 7 rows.
        // Scrolling then loads page two, and the count returns to 12.
        page(search).onRefresh();
        load(io, () -> page(search).recycler, 7);
        page(search).recycler.scrollBy(0, 100000);
        load(io, () -> page(search).recycler, 12);
    }

    @Test
    public void textAndFilterSearchesShowResultPagesAndCancelShowsTheFiltersAgain() {
        SearchFragment search = searchOf(Robolectric.buildActivity(SearchActivity.class).setup().get());
        // The text matches two films. That page is shorter than the page size, so the list ends
        // without a footer: one header and two films.
        search.searchEdit.setText("патруль");
        click(search.getView().findViewById(R.id.searchButton));
        RecyclerView list = results(search);
        assertEquals(View.GONE, search.filters.getVisibility());
        // The typed text is not repeated in the header; a short page hides the footer, ending the paging.
        assertEquals(Arrays.asList("", "Ночной патруль", "Горный патруль"), titles(list));
        assertEquals(3, list.getAdapter().getItemCount());

        // The cancel button sits in the header row, child 0. It clears the text, removes the
        // result page and shows the filters again.
        click(list.getChildAt(0).findViewById(R.id.cancelButton));
        assertEquals(View.VISIBLE, search.filters.getVisibility());
        assertEquals("", search.searchEdit.getText().toString());
        assertNull(search.getChildFragmentManager().findFragmentById(R.id.searchContainer));

        openFilter(search, R.id.filterGenre);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the first genre runs a search that puts the genre name in the text field and
        // the header, followed by its three films.
        items.performItemClick(null, 0, 0);
        list = results(search);
        assertEquals("Детектив", search.searchEdit.getText().toString());
        assertEquals("Детектив", titles(list).get(0));
        assertEquals(1 + 3, list.getAdapter().getItemCount());
    }

    /** The header's title, then each result's title. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Row 0 is the header, which shows its title in titleText, and the other rows use
            // videoTitle. Only rows that are laid out are read.
            View title = list.getChildAt(i).findViewById(i == 0 ? R.id.titleText : R.id.videoTitle);
            out.add(((TextView) title).getText().toString());
        }
        return out;
    }
}
