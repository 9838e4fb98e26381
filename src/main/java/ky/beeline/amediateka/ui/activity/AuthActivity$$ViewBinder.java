/*
 * Binds AuthActivity's view fields after the base binder has bound its own. container must exist
 * in the source or binding fails, while toolbar is looked up as optional and may be left null.
 * Unbinding clears both fields so the activity no longer holds the views.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder;

public class AuthActivity$$ViewBinder<T extends AuthActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    target.toolbar = finder.castView(finder.findOptionalView(source, R.id.toolbar, null), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.toolbar = null;
  }
}
