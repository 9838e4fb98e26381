/*
 * Binds MainActivity's container and toolbar fields through ButterKnife after the parent binder
 * has handled the base activity's fields, and unbind clears them to null after the parent's
 * unbind.
 */
package ky.beeline.amediateka.ui.activity;

import android.view.View;

import ky.beeline.amediateka.R;

public class MainActivity$$ViewBinder<T extends ky.beeline.amediateka.ui.activity.MainActivity> extends ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findOptionalView returns null when the layout has no view with this id, so either field can
    // stay null; MainActivity checks toolbar for null for this reason.
    view = finder.findOptionalView(source, R.id.container, null);
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.toolbar = null;
  }
}
