/*
 * Robolectric tests of the login form in AuthActivity. One test types a phone number digit by
 * digit, checks the mask added as the number grows, and checks that deleting does not add the mask
 * back. The other puts an unusable value in one field, clicks login, and expects the fillFirst
 * toast while the same form stays in the container.
 */
package ky.beeline.amediateka.ui.fragment;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.AuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AuthFragmentTest extends AppTestBase {

    private static AuthFragment form(AuthActivity activity) {
        return (AuthFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void phoneIsFormattedWhileTypingButNotWhileDeleting() {
        EditText phone = form(Robolectric.buildActivity(AuthActivity.class).setup().get()).phoneEdit;
        // Each entry is the text after one more digit: "(" comes with the first digit, ") " after
        // the third, and "-" after the sixth.
        String[] shown = {"(5", "(55", "(555) ", "(555) 1", "(555) 12", "(555) 123-", "(555) 123-4"};
        for (int i = 0; i < shown.length; i++) {
            phone.append("5551234".substring(i, i + 1));
            assertEquals(shown[i], phone.getText().toString());
        }
        // Deleting characters 9 and 10, "-4", from "(555) 123-4" leaves "(555) 123"; the dash is
        // not put back on deletion.
        phone.getText().delete(9, 11);
        assertEquals("(555) 123", phone.getText().toString());
    }

    @Test
    public void loginWithAnEmptyFieldShowsFillFirstAndSendsNothing() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        AuthFragment form = form(activity);
        // A phone of just "(" and a password of only spaces each count as an empty field.
        String[][] cases = {{"(", "qwerty1"}, {"555123456", "   "}};
        for (String[] fields : cases) {
            // Resetting makes the latest toast the one from this case only.
            ShadowToast.reset();
            form.phoneEdit.setText(fields[0]);
            form.passEdit.setText(fields[1]);
            click(form.getView().findViewById(R.id.loginButton));
            assertEquals(activity.getString(R.string.fillFirst), ShadowToast.getTextOfLatestToast());
            // The form is still the container's fragment, so the click did not move on to another
            // screen.
            assertSame(form, form(activity));
        }
    }
}
