/*
 * Robolectric tests of TextActivity, which is opened with an int text_type extra from 1 to 4 and
 * shows a title plus a text loaded from the test backend. One test sets the language preference
 * and checks each type's title and the start of its text. The other tests check that an answer
 * arriving while the screen is stopped is still shown, and that a failed load shows an error view.
 * That view's refresh button reloads once the backend is running again on the same port.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.net.URI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TextActivityTest extends AppTestBase {

    /**
     * setup() runs the whole start-up, so the request has been sent when this returns; the text
     * may still arrive later, and shownText waits for it.
     */
    private static TextActivity open(int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("text_type", code);
        return Robolectric.buildActivity(TextActivity.class, intent).setup().get();
    }

    private static String shownText(TextActivity activity) {
        // The textView is only found once loading has finished, so waiting for it makes sure the
        // text has been set before it is read.
        waitFor(() -> activity.findViewById(R.id.textView) != null);
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void textsLoadInChosenLanguage() {
        // commit() writes synchronously, unlike apply(), so the choice is stored before the first
        // activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("category", "ky").commit();
        // Row i holds the title and the text start for code i + 1; the titles stay in Russian
        // while the texts follow the ky setting.
        String[][] expected = {{"Вопросы и ответы", "Кантип көрүү керек?"},
                {"Пользовательское соглашение", "Колдонуучу келишими."},
                {"О приложении", "Видеокызмат:"}, {"Правила", "Эрежелер:"}};
        for (int code = 1; code <= 4; code++) {
            TextActivity activity = open(code);
            assertEquals(expected[code - 1][0], activity.titleView.getText().toString());
            String text = shownText(activity);
            assertTrue(text, text.startsWith(expected[code - 1][1]));
        }
    }

    @Test
    public void textAnsweredWhileTheScreenIsStoppedIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("text_type", 1);
        // No language is set here, and the text for type 1 starts with the Russian question.
        assertTrue(shownText(answerWhileStopped(TextActivity.class, intent)).startsWith("Как смотреть?"));
    }

    @Test
    public void failedTextShowsErrorScreenWhoseRefreshReloads() {
        // The port is kept so that the backend can be restarted at the same address the app
        // already uses.
        int port = URI.create(backend.baseUrl()).getPort();
        // Stopping the backend first makes the load started by open fail.
        backend.stop();
        final TextActivity activity = open(1);
        waitFor(() -> activity.findViewById(R.id.refreshButton) != null);
        assertTrue(texts(activity.container).contains("Не удалось загрузить данные"));

        // Restarting on the saved port lets the refresh below reach the backend again.
        backend = BackendServer.start(port);
        activity.findViewById(R.id.refreshButton).performClick();
        assertTrue(shownText(activity).startsWith("Как смотреть?"));
    }
}
