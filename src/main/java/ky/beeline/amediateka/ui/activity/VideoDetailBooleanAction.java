package ky.beeline.amediateka.ui.activity;

import ky.beeline.amediateka.event.PlayVideoEvent;

import rx.functions.Action1;

/**
 * Keeps the event and item name fixed at creation, so each emitted Boolean is handled for that same
 * video.
 */
final class VideoDetailBooleanAction implements Action1 {
  private final VideoDetailActivity activity;

  private final PlayVideoEvent event;

  private final String itemName;

  private VideoDetailBooleanAction(VideoDetailActivity activity, PlayVideoEvent event, String itemName) {
    this.activity = activity;
    this.event = event;
    this.itemName = itemName;
  }

  public static Action1 create(VideoDetailActivity activity, PlayVideoEvent event, String itemName) {
    return new VideoDetailBooleanAction(activity,event,itemName);
  }

  @Override
  public void call(Object allowed) {
    // A non-Boolean value throws ClassCastException here; null passes the cast unchanged.
    VideoDetailActivity.handleAccessCheck(activity, event,itemName,(Boolean) allowed);
  }
}
