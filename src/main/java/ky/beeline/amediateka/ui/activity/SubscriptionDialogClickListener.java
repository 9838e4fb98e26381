/*
 * Forwards every dialog click, with its DialogInterface and button value, to the static
 * SubscriptionActivity.handleDialogClick; since it has no state, the one instance from getInstance
 * serves every dialog.
 */
package ky.beeline.amediateka.ui.activity;

final class SubscriptionDialogClickListener implements android.content.DialogInterface.OnClickListener  {
  private static final SubscriptionDialogClickListener instance = new SubscriptionDialogClickListener();
  private SubscriptionDialogClickListener() {
  }

  public static android.content.DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(android.content.DialogInterface p0, int p1) {
    SubscriptionActivity.handleDialogClick(p0,p1);
  }
}
