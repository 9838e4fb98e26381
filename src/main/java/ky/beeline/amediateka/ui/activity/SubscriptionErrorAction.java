package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * Error callback that keeps the activity and its FragmentManager so the failure is handled against
 * both.
 */
final class SubscriptionErrorAction implements e.c.b_2 {
  private final SubscriptionActivity activity;

  private final FragmentManager fragmentManager;

  private SubscriptionErrorAction(SubscriptionActivity activity, FragmentManager fragmentManager) {
    this.activity = activity;
    this.fragmentManager = fragmentManager;
  }

  public static e.c.b_2 create(SubscriptionActivity activity, FragmentManager fragmentManager) {
    return new SubscriptionErrorAction(activity,fragmentManager);
  }

  @Override
  public void call(Object p1) {
    // The argument must be a Throwable or the cast throws ClassCastException; null passes through.
    SubscriptionActivity.access$1700(activity, fragmentManager,(Throwable) p1);
  }
}
