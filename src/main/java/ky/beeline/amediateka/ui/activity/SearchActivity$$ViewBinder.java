/*
 * Connects a SearchActivity's container to its FrameLayout after the base binding, and nulls it
 * after the base unbind.
 */
package ky.beeline.amediateka.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;

public class SearchActivity$$ViewBinder<T extends ky.beeline.amediateka.ui.activity.SearchActivity> extends ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void unbind(T target) {
    super.unbind(target);
    target.container = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // The container is required, so binding fails on a layout that lacks it.
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }
}
