package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;
import ky.beeline.amediateka.model.TitledSection;

/**
 * Success callback that keeps only the FragmentManager and passes each result to
 * SubscriptionActivity.
 */
final class SubscriptionSuccessAction implements e.c.b_2 {
  private final FragmentManager fragmentManager;

  private SubscriptionSuccessAction(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public static e.c.b_2 create(FragmentManager fragmentManager) {
    return new SubscriptionSuccessAction(fragmentManager);
  }

  @Override
  public void call(Object p1) {
    // A value that is not a TitledSection throws ClassCastException here; null passes the cast
    // unchanged.
    SubscriptionActivity.access$1600(fragmentManager, (TitledSection) p1);
  }
}
