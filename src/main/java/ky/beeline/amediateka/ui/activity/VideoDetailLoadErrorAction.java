/*
 * Hands each error from this RxJava callback to the static VideoDetailActivity.handleCheckError
 * together with the FragmentManager given to create.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import rx.functions.Action1;

/**
 * Access-check error callback that needs only the FragmentManager, not the activity.
 */
final class  VideoDetailLoadErrorAction implements Action1 {
  private final FragmentManager fragmentManager;

  private VideoDetailLoadErrorAction(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public static Action1 create(FragmentManager fragmentManager) {
    return new VideoDetailLoadErrorAction(fragmentManager);
  }

  @Override
  public void call(Object error) {
    // A non-Throwable value throws ClassCastException here; a null passes the cast unchanged.
    VideoDetailActivity.handleCheckError(fragmentManager, (Throwable) error);
  }
}
