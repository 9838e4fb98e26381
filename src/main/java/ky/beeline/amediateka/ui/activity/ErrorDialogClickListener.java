/*
 * Shares one stateless dialog click listener that forwards each click to AuthActivity's static
 * dialog handler.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Safe to share because the listener holds no fields. getInstance therefore always returns
     * this same object.
     */
    private static final ErrorDialogClickListener instance = new ErrorDialogClickListener();

    private ErrorDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Forwards both the dialog and the clicked position unchanged.
        AuthActivity.handleDialogClick(dialog, which);
    }

}
