package ky.beeline.amediateka.ui.activity;

import android.content.DialogInterface;

/**
 * Keeps the item name and stream path given at creation, so a click is handled for the item that
 * the dialog was built for.
 */
final class VideoDetailDialogClickListener implements DialogInterface.OnClickListener  {
  private final VideoDetailActivity activity;

  private final String itemName;

  private final String streamPath;

  private VideoDetailDialogClickListener(VideoDetailActivity activity, String itemName, String streamPath) {
    this.activity = activity;
    this.itemName = itemName;
    this.streamPath = streamPath;
  }

  public static DialogInterface.OnClickListener create(VideoDetailActivity activity, String itemName, String streamPath) {
    return new VideoDetailDialogClickListener(activity,itemName,streamPath);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and the clicked button value are handed on together with the stored item name and
    // stream path.
    VideoDetailActivity.handleQualitySelected(activity, itemName,streamPath,dialog,which);
  }
}
