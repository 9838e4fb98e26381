/*
 * On bind, sets SubscriptionFragment's refresh layout, background image and subscriptions list
 * from their IDs into its public fields, and on unbind nulls them. A missing ID fails with the
 * quoted field description.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;

public class SubscriptionFragment$$ViewBinder<T extends SubscriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // castView casts to each field's declared type, so a layout with a different view class at
    // this ID fails during bind.
    view = finder.findRequiredView(source, R.id.subscriptions_bg, "field 'background'");
    target.background = finder.castView(view, R.id.subscriptions_bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.subscriptions_recycler, "field 'subscriptionsRecycler'");
    target.subscriptionsRecycler = finder.castView(view, R.id.subscriptions_recycler, "field 'subscriptionsRecycler'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.background = null;
    target.subscriptionsRecycler = null;
  }
}
