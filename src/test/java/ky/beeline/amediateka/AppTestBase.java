/*
 * Shared setup for the Robolectric tests. One BackendServer per test class serves the app's API on
 * the loopback address, system properties point the app at it, and helpers drive the main looper,
 * hold or release Rx io work, and read views and logs. After each test, finishTest undoes what
 * useClosedApiPort and holdRequests changed.
 */
package ky.beeline.amediateka;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ky.beeline.amediateka.ui.activity.MainActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import stubs.backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on 127.0.0.1 and the app's API setting points
 * at it before Robolectric creates LpiApplication for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static because it lives from startBackend to stopBackend and serves every test in the class.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("ky.beeline.amediateka.api_url", backend.baseUrl());
        // Derived from the same base by replacing its API path, so both settings point at one
        // server; a base without that path is left unchanged by replace.
        System.setProperty("ky.beeline.amediateka.conversion_url",
                backend.baseUrl().replace("/api_ios/v2/", "/pagead/conversion/YOUR_CONVERSION_ID/?"));
    }

    /** Points the app's API setting at a closed port, for a request that fails; undone after the test. */
    protected static void useClosedApiPort() throws IOException {
        // Binds a free loopback port only to learn its number. The try block closes the socket
        // before any request, so connections to that port are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("ky.beeline.amediateka.api_url", "http://127.0.0.1:" + socket.getLocalPort() + "/api_ios/v2/");
        }
    }

    /** Holds the requests on Rx's io scheduler until the test runs them with triggerActions(); undone after the test. */
    protected static TestScheduler holdRequests() {
        final TestScheduler io = Schedulers.test();
        // Every io scheduler lookup now returns this one TestScheduler, so io work waits until
        // triggerActions runs it on the calling thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        return io;
    }

    /** Starts the activity, stops it before its first request is answered, answers it and brings the activity back. */
    protected static <T extends Activity> T answerWhileStopped(Class<T> type, Intent intent) {
        TestScheduler io = holdRequests();
        return answerWhileStopped(Robolectric.buildActivity(type, intent).setup(), io);
    }

    /** Stops the activity, answers the requests held on io and brings the activity back. */
    protected static <T extends Activity> T answerWhileStopped(ActivityController<T> controller, TestScheduler io) {
        // Pause must come before stop. The held requests are then answered, and idle delivers what
        // they posted to the main thread while the activity is still stopped, before start and
        // resume.
        controller.pause().stop();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.start().resume().get();
    }

    /** Runs the held requests, one round at a time, until the list shows that many rows. */
    protected static void load(TestScheduler io, Callable<RecyclerView> list, int rows) {
        waitFor(() -> {
            RecyclerView view = list.call();
            // The row count is checked before each round, so a list already at that count triggers
            // nothing more. A list that passes the count never matches and runs into the time
            // limit of waitFor.
            if (view != null && view.getAdapter() != null && view.getAdapter().getItemCount() == rows) return true;
            io.triggerActions();
            return false;
        });
    }

    /** The activity's resources with a page size (R.integer.video_per_request) of 5. */
    protected static Resources withPageSize5(ClassLoader loader, Resources base) {
        Resources resources = new Resources(loader) {
            @Override
            public int getInteger(int id) {
                return id == R.integer.video_per_request ? 5 : super.getInteger(id);
            }
        };
        // Only the page size id is answered with 5. setImpl shares the base's implementation, so
        // every other lookup answers as the base would.
        resources.setImpl(base.getImpl());
        return resources;
    }

    /**
     * Restores the API setting and the io scheduler, and runs the main-thread work left: ButterKnife's click listeners
     * stay disabled (a static flag) until a runnable that a click posts has run.
     */
    @After
    public void finishTest() {
        // Resets only the API property to the backend; the helpers never change the conversion
        // property.
        System.setProperty("ky.beeline.amediateka.api_url", backend.baseUrl());
        RxJavaHooks.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and runs the main-thread work that follows, so that the next tap counts. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds; requests finish on Rx's io threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        // The limit is 10 seconds of wall time. Each pass idles the looper first, so a condition
        // that is already true returns at once, and the 20 ms sleep lets the io threads progress
        // between checks.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) break;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // A condition that throws fails the test at once, as an AssertionError that wraps the
            // cause.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Logs the user in through the app's repository, as the login screen does; returns the phone. */
    protected static String logIn(String phone, String password) {
        // toBlocking().first() waits for the first result and throws if the login fails or emits
        // nothing.
        LpiApplication.getComponent().getRepository()
                .login(phone, password, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))
                .toBlocking().first();
        return phone;
    }

    /** The messages logged under the tag in this test, oldest first. */
    protected static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /** Starts the launcher activity and waits until the category tabs are in the pager. */
    protected static MainActivity startMain() {
        // setup drives the activity through create, start and resume, making it visible, before
        // the wait begins.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            ViewPager pager = activity.findViewById(R.id.category_pager);
            return pager != null && pager.getAdapter() != null;
        });
        return activity;
    }

    /** The texts of the visible TextViews below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree. Buttons and other TextView
        // subclasses count as text too, and the views are visited depth first.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
