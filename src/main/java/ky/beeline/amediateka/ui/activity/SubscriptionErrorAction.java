/*
 * Passes an RxJava error value to the static SubscriptionActivity.handleLoadError, together with
 * the activity and FragmentManager fixed at create time, so the handler acts on that screen.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import rx.functions.Action1;

final class SubscriptionErrorAction implements Action1 {
  private final SubscriptionActivity activity;

  private final FragmentManager fragmentManager;

  private SubscriptionErrorAction(SubscriptionActivity activity, FragmentManager fragmentManager) {
    this.activity = activity;
    this.fragmentManager = fragmentManager;
  }

  public static Action1 create(SubscriptionActivity activity, FragmentManager fragmentManager) {
    return new SubscriptionErrorAction(activity,fragmentManager);
  }

  @Override
  public void call(Object p1) {
    // A value that is not a Throwable throws ClassCastException here; a null passes the cast
    // unchanged.
    SubscriptionActivity.handleLoadError(activity, fragmentManager,(Throwable) p1);
  }
}
