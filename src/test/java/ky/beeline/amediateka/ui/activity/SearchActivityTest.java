package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    private static SearchFragment searchOf(SearchActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the filter dialog of the button; returns its items. */
    private static List<String> openFilter(SearchFragment search, int button) {
        click(search.getView().findViewById(button));
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) out.add(items.getItem(i).toString());
        return out;
    }

    /** Waits for the result page's first page; returns its list. */
    private static RecyclerView results(SearchFragment search) {
        waitFor(() -> {
            Fragment page = search.getChildFragmentManager().findFragmentById(R.id.searchContainer);
            return page instanceof SearchPageFragment && ((SearchPageFragment) page).recycler.getChildCount() > 0;
        });
        return ((SearchPageFragment) search.getChildFragmentManager().findFragmentById(R.id.searchContainer)).recycler;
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

    @Test
    public void textAndFilterSearchesShowResultPagesAndCancelShowsTheFiltersAgain() {
        SearchFragment search = searchOf(Robolectric.buildActivity(SearchActivity.class).setup().get());
        search.searchEdit.setText("патруль");
        click(search.getView().findViewById(R.id.searchButton));
        RecyclerView list = results(search);
        assertEquals(View.GONE, search.filters.getVisibility());
        // The typed text is not repeated in the header; a short page hides the footer, ending the paging.
        assertEquals(Arrays.asList("", "Ночной патруль", "Горный патруль"), titles(list));
        assertEquals(3, list.getAdapter().getItemCount());

        click(list.getChildAt(0).findViewById(R.id.cancelButton));
        assertEquals(View.VISIBLE, search.filters.getVisibility());
        assertEquals("", search.searchEdit.getText().toString());
        assertNull(search.getChildFragmentManager().findFragmentById(R.id.searchContainer));

        openFilter(search, R.id.filterGenre);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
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
            View title = list.getChildAt(i).findViewById(i == 0 ? R.id.titleText : R.id.videoTitle);
            out.add(((TextView) title).getText().toString());
        }
        return out;
    }
}
