package ky.beeline.amediateka.ui.activity;

import ky.beeline.amediateka.event.PlayVideoEvent;

import rx.functions.Action1;

/**
 * Keeps the event and video id fixed at creation, so each emitted Boolean is handled for that same
 * video.
 */
final class VideoDetailBooleanAction implements Action1 {
  private final VideoDetailActivity activity;

  private final PlayVideoEvent video;

  private final String videoId;

  private VideoDetailBooleanAction(VideoDetailActivity activity, PlayVideoEvent video, String videoId) {
    this.activity = activity;
    this.video = video;
    this.videoId = videoId;
  }

  public static Action1 create(VideoDetailActivity activity, PlayVideoEvent video, String videoId) {
    return new VideoDetailBooleanAction(activity,video,videoId);
  }

  @Override
  public void call(Object p1) {
    // A non-Boolean value throws ClassCastException here; null passes the cast unchanged.
    VideoDetailActivity.handleAccessCheck(activity, video,videoId,(Boolean) p1);
  }
}
