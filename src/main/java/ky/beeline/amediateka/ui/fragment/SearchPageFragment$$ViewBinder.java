/*
 * Connects SearchPageFragment to its inflated layout. bind looks up five views by ID, stores them
 * in the fragment's public fields and wires both refresh buttons to refreshClick; unbind clears
 * the fields again. bind has to run after the layout exists and before the fragment reads these
 * fields.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

public class SearchPageFragment$$ViewBinder<T extends SearchPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is missing, so a layout
    // without one of these views breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.loading_cover, "field 'loadingCover'");
    target.loadingCover = view;
    view = finder.findRequiredView(source, R.id.nothing, "field 'nothingCover'");
    target.nothingCover = view;
    view = finder.findRequiredView(source, R.id.errorCover, "field 'errorCover'");
    target.errorCover = view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The error and empty-result buttons share one handler. The debouncing listener drops repeat
    // clicks that arrive in quick succession, so a rapid double tap does not start two searches.
    view = finder.findRequiredView(source, R.id.refreshButtonError, "method 'refreshClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.refreshClick();
      }
    });
    view = finder.findRequiredView(source, R.id.refreshButtonNothing, "method 'refreshClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.refreshClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.loadingCover = null;
    target.nothingCover = null;
    target.errorCover = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
