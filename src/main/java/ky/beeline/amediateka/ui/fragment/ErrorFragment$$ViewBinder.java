/*
 * Connects an ErrorFragment to its layout. bind stores the error text view and the refresh button
 * in the fragment's fields and sends taps on that same button to refreshClick; unbind clears both
 * fields.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

// Generated code from Butter Knife. Do not modify!
public class ErrorFragment$$ViewBinder<T extends ky.beeline.amediateka.ui.fragment.ErrorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorText, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.errorText, "field 'errorTextView'");
    view = finder.findRequiredView(source, R.id.refreshButton, "field 'refreshButton' and method 'refreshClick'");
    target.refreshButton = finder.castView(view, R.id.refreshButton, "field 'refreshButton'");
    // The listener goes on the refresh button found just above, and the debouncing wrapper keeps
    // rapid repeated taps from each posting a refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.refreshClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.errorTextView = null;
    target.refreshButton = null;
  }
}
