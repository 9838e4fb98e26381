/*
 * Connects a ReportFragment to its layout. bind stores the message and email text views in the
 * fragment's fields and sends report button taps to doReportClick; unbind clears the two fields
 * but not the button listener.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

// Generated code from Butter Knife. Do not modify!
public class ReportFragment$$ViewBinder<T extends ky.beeline.amediateka.ui.fragment.ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reportMessage, "field 'reportMessage'");
    target.reportMessage = finder.castView(view, R.id.reportMessage, "field 'reportMessage'");
    view = finder.findRequiredView(source, R.id.reportEmail, "field 'reportEmail'");
    target.reportEmail = finder.castView(view, R.id.reportEmail, "field 'reportEmail'");
    // The button is not kept in a field; it is looked up here only to attach the debounced click
    // listener.
    view = finder.findRequiredView(source, R.id.reportButton, "method 'doReportClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.doReportClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.reportMessage = null;
    target.reportEmail = null;
  }
}
