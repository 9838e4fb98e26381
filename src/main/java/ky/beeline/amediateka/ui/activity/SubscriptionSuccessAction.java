/*
 * Passes each emitted value, cast to TitledSection, to the static
 * SubscriptionActivity.handleSubscriptionsLoaded together with the FragmentManager given to
 * create; it keeps no activity.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;
import ky.beeline.amediateka.model.TitledSection;

import rx.functions.Action1;

final class SubscriptionSuccessAction implements Action1 {
  private final FragmentManager fragmentManager;

  private SubscriptionSuccessAction(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public static Action1 create(FragmentManager fragmentManager) {
    return new SubscriptionSuccessAction(fragmentManager);
  }

  @Override
  public void call(Object p1) {
    // A value of any other type throws ClassCastException before the handler runs.
    SubscriptionActivity.handleSubscriptionsLoaded(fragmentManager, (TitledSection) p1);
  }
}
