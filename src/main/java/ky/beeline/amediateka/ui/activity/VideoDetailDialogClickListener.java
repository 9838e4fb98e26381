package ky.beeline.amediateka.ui.activity;

/**
 * Keeps the title and message given at creation, so a click is handled with the text that the
 * dialog was built for.
 */
final class VideoDetailDialogClickListener implements android.content.DialogInterface.OnClickListener  {
  private final VideoDetailActivity activity;

  private final String title;

  private final String message;

  private VideoDetailDialogClickListener(VideoDetailActivity activity, String title, String message) {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }

  public static android.content.DialogInterface.OnClickListener create(VideoDetailActivity activity, String title, String message) {
    return new VideoDetailDialogClickListener(activity,title,message);
  }

  @Override
  public void onClick(android.content.DialogInterface p0, int p1) {
    // The dialog and the clicked button value are handed on together with the stored title and
    // message.
    VideoDetailActivity.handleQualitySelected(activity, title,message,p0,p1);
  }
}
