/*
 * Connects a SearchFragment to its layout. bind stores the filter panel and the search field in
 * the fragment's fields. It also attaches five debounced click listeners: one for each of the four
 * filter buttons (genre, studio, country, year) and one for the search button. unbind clears only
 * the two fields.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

// Generated code from Butter Knife. Do not modify!
public class SearchFragment$$ViewBinder<T extends ky.beeline.amediateka.ui.fragment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filters, "field 'filters'");
    // The filter panel is kept as a plain View without a cast, since the fragment only shows and
    // hides it.
    target.filters = view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    // The filter buttons are looked up only to attach listeners and are not stored, but a missing
    // id still fails the bind with the quoted method description.
    view = finder.findRequiredView(source, R.id.filterGenre, "method 'genreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.genreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.filterStudio, "method 'studioClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.studioClick();
      }
    });
    view = finder.findRequiredView(source, R.id.filterCountry, "method 'countryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.countryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.filterYear, "method 'yearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.yearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.searchButton, "method 'searchButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.searchButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.filters = null;
    target.searchEdit = null;
  }
}
