/*
 * Binds ChannelDetailActivity's container, toolbar and title view after the base binder runs. All
 * three are looked up as required, so a layout missing any of them fails at bind time rather than
 * leaving a null field. That is why the activity can call videoDetailTitle.setText without a
 * check. Unbinding clears the three fields after the base class clears its own.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder;

public class ChannelDetailActivity$$ViewBinder<T extends ChannelDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.videoDetailTitle, "field 'videoDetailTitle'");
    target.videoDetailTitle = finder.castView(view, R.id.videoDetailTitle, "field 'videoDetailTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.toolbar = null;
    target.videoDetailTitle = null;
  }
}
