/*
 * Shows every message, error and success alike, as a long toast, so the three methods look the
 * same to the user. Toast needs a thread with a Looper, normally the main one.
 */
package ky.beeline.amediateka.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user, shown as toasts.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showError(Context context, String message) {
        showMessage(context, message);
    }

    public static void showSuccess(Context context, String message) {
        showMessage(context, message);
    }
}
