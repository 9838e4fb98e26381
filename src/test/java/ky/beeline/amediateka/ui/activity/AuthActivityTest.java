/*
 * Fills the auth screen's login form, submits it to the test backend, and checks the outcome for a
 * wrong password, a server error, and the forgot and register buttons. After a failed request the
 * form comes back as a new fragment instance, so the helpers look up the container's current
 * fragment each time instead of keeping one. Success shows as the activity finishing, with the
 * phone and token written to the default shared preferences.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.AuthFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthActivityTest extends AppTestBase {

    /**
     * Returns null while the container holds another fragment or a form whose view is not yet
     * created, so callers can poll it until a usable form is there.
     */
    private static AuthFragment form(AuthActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof AuthFragment && fragment.getView() != null ? (AuthFragment) fragment : null;
    }

    /** Types the digits and the password into the form, taps login and waits for the form to come back. */
    private static AuthFragment login(AuthActivity activity, String digits, String password) {
        AuthFragment form = form(activity);
        // The digits are appended one character at a time so the phone field formats them as it
        // would typed keys. "555123456" ends up shown as "(555) 123-456".
        for (char c : digits.toCharArray()) form.phoneEdit.append(String.valueOf(c));
        form.passEdit.setText(password);
        click(form.getView().findViewById(R.id.loginButton));
        // Ends on either outcome: success finishes the activity, and failure puts a fresh form
        // back. Comparing against the submitted instance stops the wait from ending on the old
        // form. On success the method returns null.
        waitFor(() -> activity.isFinishing() || form(activity) != null && form(activity) != form);
        return form(activity);
    }

    @Test
    public void wrongPasswordBringsTheFormBackThenTheRightOneStoresTheLoginAndCloses() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        AuthFragment form = login(activity, "555123456", "wrong");
        assertEquals("(555) 123-456", form.phoneEdit.getText().toString());
        assertEquals("wrong", form.passEdit.getText().toString());
        assertEquals(activity.getString(R.string.wrongLogin), ShadowToast.getTextOfLatestToast());

        // The restored form from the failed attempt is reused. Only the password is replaced, and
        // the phone it kept is submitted again.
        form.passEdit.setText("qwerty1");
        click(form.getView().findViewById(R.id.loginButton));
        waitFor(activity::isFinishing);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The nine typed digits are stored with the +996 prefix added.
        assertEquals("+996555123456", prefs.getString("phone", null));
        assertFalse(prefs.getString("token", "").isEmpty());
    }

    @Test
    public void serverErrorBringsTheFormBackFilled() throws Exception {
        // Points the API at a port with nothing listening, so the login request fails instead of
        // reaching the backend.
        useClosedApiPort();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        AuthFragment form = login(activity, "555123456", "qwerty1");
        assertEquals("(555) 123-456", form.phoneEdit.getText().toString());
        assertEquals("qwerty1", form.passEdit.getText().toString());
        assertEquals(activity.getString(R.string.serverError), ShadowToast.getTextOfLatestToast());
        // A failed request leaves the auth screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotShowsItsDialogAndRegisterOpensSubscriptions() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The forgot dialog's text is read from the standard android.R.id.message view of the
        // dialog.
        click(form(activity).forgotButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.forgot_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        click(form(activity).getView().findViewById(R.id.registerButton));
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
