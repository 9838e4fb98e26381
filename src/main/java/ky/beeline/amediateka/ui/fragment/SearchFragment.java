/*
 * Search screen with a text field, four filter buttons and a child container for results. A typed
 * query, a value picked from a filter dialog and a ClearSearchEvent all end in search. An empty
 * query removes the results and shows the filter panel again. Any other query is logged to
 * analytics and placed in a new SearchPageFragment in the container, with the filters hidden. The
 * keyboard is hidden before each dialog or search.
 */
package ky.beeline.amediateka.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.StringLists;
import ky.beeline.amediateka.di.fragment.SearchFragmentComponent;
import ky.beeline.amediateka.di.fragment.SearchFragmentComponentImpl;
import ky.beeline.amediateka.event.ClearSearchEvent;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.StringUtils;
import ky.beeline.amediateka.util.ViewUtils;

public class SearchFragment extends BaseFragment {

	private static final String TAG = SearchFragment.class.getSimpleName();

	@Bind(R.id.filters)
	public View filters;

	@Bind(R.id.searchEdit)
	public EditText searchEdit;

	/**
	 * Must be set through setFilterOptions before any filter button is tapped. Each filter button
	 * reads its own list: genres, studios, countries or years.
	 */
	StringLists filterOptions;

	/**
	 * Hides the soft keyboard; it must be set before any click or clear event, since none of the
	 * handlers check it for null.
	 */
	InputMethodManager inputMethodManager;

	/**
	 * Assigned in onActivityCreated, so every non-empty search depends on that having run first.
	 */
	FirebaseAnalytics analytics;

	public SearchFragment() {
	}

	@Override
	protected void injectDependencies() {
		SearchFragmentComponent.SearchFragmentDependencies dependencies = getComponent(SearchFragmentComponent.SearchFragmentDependencies.class);
		SearchFragmentComponentImpl.builder()
			.setDependencies(dependencies)
			.build()
			.inject(this);
	}

	/**
	 * The dialog lists the strings in their given order, and the tapped index maps straight back
	 * into the same list. An empty list gives a dialog with only its title.
	 */
	private void showFilterDialog(
			int titleRes,
			final List<String> items) {
		inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(titleRes);
		builder.setItems(items.toArray(new CharSequence[items.size()]),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The 'which' argument contains the index position
					// of the selected item
					String selected = items.get(which);
					// Because the choice is written into the field, a later search button tap
					// repeats it as a typed query without the title. An empty string item falls
					// into the clearing branch of search.
					searchEdit.setText(selected);
					// A term picked from a filter is shown as the results title; typed queries are
					// not.
					search(selected, true);
				}
			});
		builder.show();
	}

	@OnClick(R.id.filterGenre)
	public void genreClick() {
		showFilterDialog(R.string.selectGenre, filterOptions.getGenres());
	}

	@OnClick(R.id.filterStudio)
	public void studioClick() {
		showFilterDialog(R.string.selectStudio, filterOptions.getStudios());
	}

	@OnClick(R.id.filterCountry)
	public void countryClick() {
		showFilterDialog(R.string.selectCountry, filterOptions.getCountries());
	}

	@OnClick(R.id.filterYear)
	public void yearClick() {
		showFilterDialog(R.string.selectYear, filterOptions.getYears());
	}

	public void setFilterOptions(StringLists filterOptions) {
		this.filterOptions = filterOptions;
	}

	@OnClick(R.id.searchButton)
	public void searchButtonClick() {
		// Trimming turns a blank field into "", which clears the results, while "  drama " is
		// searched as "drama".
		inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		search(searchEdit.getText().toString().trim(), false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Asks the keyboard for a Done action, which the listener below turns into a search; the
		// field is sized to one line.
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		searchEdit.setLines(1);

		analytics = FirebaseAnalytics.getInstance(getActivity());

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;

				if (actionId == EditorInfo.IME_ACTION_DONE) {
					searchButtonClick();
					handled = true;
				} else if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

					searchButtonClick();
					handled = true;

				}

				return handled;
			}
		});
	}

	/**
	 * Clears the field and passes null to search. That takes the empty branch, which shows the
	 * filters again and removes any results fragment.
	 */
	@Subscribe
	public void onClearSearch(ClearSearchEvent event) {
		inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		searchEdit.setText("");
		search(null, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_filter_fragment, container, false);
		ButterKnife.bind(this, view);
		return view;
	}


	/**
	 * Shows the results for the given query.
	 * @param query text to search for; null or empty removes the results
	 */
	private void search(String query, boolean showQuery) {
		FragmentManager fragmentManager = getChildFragmentManager();

		if (StringUtils.isEmpty(query)) {
			Log.d(TAG, "emptying search");
			ViewUtils.setHidden(filters, false);

			Fragment resultsFragment = fragmentManager.findFragmentById(R.id.searchContainer);
			if (resultsFragment != null) {
				// commitAllowingStateLoss lets the change go through even after the state has been
				// saved, where commit would throw. The cost is that the change may be lost when
				// that state is restored.
				fragmentManager.beginTransaction()
					.remove(resultsFragment)
					.commitAllowingStateLoss();
			}

		} else {

			Log.d(TAG, "searching for: " + query);

			// The term is reported twice for each non-empty search: to Firebase Analytics as its
			// standard search event, and to YandexMetrica as "search".
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
			analytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);

			Map<String, Object> map = new HashMap<>();
			map.put("search_term", query);
			YandexMetrica.reportEvent("search", map);

			// Each search creates a new page fragment that replaces whatever the container held,
			// so only one results page exists at a time.
			SearchPageFragment fragment = new SearchPageFragment();
			fragment.setQuery(query, showQuery);

			ViewUtils.setHidden(filters, true);

			fragmentManager.beginTransaction()
				.replace(R.id.searchContainer, fragment)
				.commitAllowingStateLoss();

		}
	}
}
