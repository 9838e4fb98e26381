package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * Purchase error callback that needs only the FragmentManager, not the activity.
 */
final class VideoDetailPurchaseErrorAction implements e.c.b_2 {
  private final FragmentManager fragmentManager;

  private VideoDetailPurchaseErrorAction(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public static e.c.b_2 create(FragmentManager fragmentManager) {
    return new VideoDetailPurchaseErrorAction(fragmentManager);
  }

  @Override
  public void call(Object p1) {
    // The argument must be a Throwable or the cast throws ClassCastException; null passes through.
    VideoDetailActivity.access$1900(fragmentManager, (Throwable) p1);
  }
}
