/*
 * Connects a TextActivity's container, title TextView and toolbar to its layout after the base
 * binding, and clears all three after the base unbind.
 */
package ky.beeline.amediateka.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;

public class TextActivity$$ViewBinder<T extends ky.beeline.amediateka.ui.activity.TextActivity> extends ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void unbind(T target) {
    super.unbind(target);
    target.container = null;
    target.titleView = null;
    target.toolbar = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The container is required, so binding fails if it is missing from the layout.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // The title view is also required; TextActivity.onCreate sets its text without a null check,
    // so it relies on this lookup having succeeded.
    view = finder.findRequiredView(source, R.id.textActivityTitle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.textActivityTitle, "field 'titleView'");
    // Only the toolbar is optional, and it stays null when the layout has none.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }
}
