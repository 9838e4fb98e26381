/*
 * Passes each emitted value, cast to VideoItem, to the static
 * VideoDetailActivity.handleVideoLoaded along with the activity and FragmentManager captured by
 * create, so the handler updates that screen.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;
import ky.beeline.amediateka.model.VideoItem;

import rx.functions.Action1;

final class  VideoDetailSuccessAction implements Action1 {
  private final VideoDetailActivity activity;

  private final FragmentManager fragmentManager;

  private VideoDetailSuccessAction(VideoDetailActivity activity, FragmentManager fragmentManager) {
    this.activity = activity;
    this.fragmentManager = fragmentManager;
  }

  public static Action1 create(VideoDetailActivity activity, FragmentManager fragmentManager) {
    return new VideoDetailSuccessAction(activity,fragmentManager);
  }

  @Override
  public void call(Object video) {
    // A value of another type throws ClassCastException before the handler runs; a null reaches it
    // unchanged.
    VideoDetailActivity.handleVideoLoaded(activity, fragmentManager,(VideoItem) video);
  }
}
