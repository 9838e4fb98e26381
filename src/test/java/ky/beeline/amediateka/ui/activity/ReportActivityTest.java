/*
 * Exercises the feedback form. A sent report clears the form and reaches the backend's feedback
 * list. An answer that arrives while the screen is stopped still shows its result. A failed send
 * puts the draft back. Empty fields block sending. After each request the container's fragment
 * comes back as a new instance, so the helpers look it up again rather than keep a reference.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.Fragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.fragment.ReportFragment;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ReportActivityTest extends AppTestBase {

    /**
     * Returns null while the container holds no ReportFragment or its view is not yet created, so
     * callers can poll it.
     */
    private static ReportFragment form(ReportActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof ReportFragment && fragment.getView() != null ? (ReportFragment) fragment : null;
    }

    /** Fills the form, taps send and waits for the form to come back. */
    private static ReportFragment send(ReportActivity activity, String email, String message) {
        ReportFragment form = form(activity);
        form.reportEmail.setText(email);
        form.reportMessage.setText(message);
        click(form.getView().findViewById(R.id.reportButton));
        // Waits for a form instance different from the one submitted, so the wait does not end on
        // the old form before the request has finished.
        waitFor(() -> form(activity) != null && form(activity) != form);
        return form(activity);
    }

    @Test
    public void sentReportIsKeptAndClearsTheForm() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ReportFragment form = send(activity, "user@example.com", "Фильм 101 не запускается");
        assertEquals(activity.getString(R.string.reportSent), ShadowToast.getTextOfLatestToast());
        assertEquals("", form.reportEmail.getText().toString());
        assertEquals("", form.reportMessage.getText().toString());
        // The token is empty because no one logs in during this test.
        assertTrue(backend.getFeedback().contains(
                Map.of("email", "user@example.com", "message", "Фильм 101 не запускается", "token", "")));
    }

    @Test
    public void reportAnsweredWhileTheScreenIsStoppedStillShowsSent() {
        // Requests stay queued on the returned scheduler, so answerWhileStopped can release them
        // while the activity is stopped. The activity it returns is the one checked afterwards.
        TestScheduler io = holdRequests();
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        ReportFragment form = form(controller.get());
        form.reportEmail.setText("user@example.com");
        form.reportMessage.setText("Нет звука");
        click(form.getView().findViewById(R.id.reportButton));
        ReportActivity activity = answerWhileStopped(controller, io);
        waitFor(() -> form(activity) != null);
        assertEquals(activity.getString(R.string.reportSent), ShadowToast.getTextOfLatestToast());
        assertEquals("", form(activity).reportMessage.getText().toString());
    }

    @Test
    public void failedReportRestoresTheDraft() throws Exception {
        useClosedApiPort();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ReportFragment form = send(activity, "user@example.com", "Фильм 101 не запускается");
        assertEquals(activity.getString(R.string.serverError), ShadowToast.getTextOfLatestToast());
        assertEquals("user@example.com", form.reportEmail.getText().toString());
        assertEquals("Фильм 101 не запускается", form.reportMessage.getText().toString());
    }

    @Test
    public void reportWithAnEmptyFieldShowsFillFirstAndSendsNothing() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ReportFragment form = form(activity);
        int reports = backend.getFeedback().size();
        // A message made only of spaces and line breaks counts as empty, just as an empty email
        // does.
        String[][] cases = {{"user@example.com", "  \n "}, {"", "Нет звука"}};
        for (String[] fields : cases) {
            // Clearing the toasts makes sure the toast checked next comes from this case and not
            // the previous one.
            ShadowToast.reset();
            form.reportEmail.setText(fields[0]);
            form.reportMessage.setText(fields[1]);
            click(form.getView().findViewById(R.id.reportButton));
            assertEquals(activity.getString(R.string.fillFirst), ShadowToast.getTextOfLatestToast());
            // The same fragment still sits in the container, so no request was started.
            assertSame(form, form(activity));
        }
        assertEquals(reports, backend.getFeedback().size());
    }
}
