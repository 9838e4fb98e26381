/*
 * Connects a ReportActivity's fields to views in its layout, and clears them again, after the base
 * binder has handled its own fields.
 */
package ky.beeline.amediateka.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;

public class ReportActivity$$ViewBinder<T extends ky.beeline.amediateka.ui.activity.ReportActivity> extends ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void unbind(T target) {
    super.unbind(target);
    target.container = null;
    target.toolbar = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no container, so a broken layout is caught here
    // at bind time.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // The toolbar lookup is optional, so a layout without it leaves toolbar null, which
    // ReportActivity checks before using it.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }
}
