/*
 * Shows a feedback form and sends the entered email and message through the repository.
 * setupContent builds the DI component and injects this activity; onCreate logs an open event to
 * Firebase and Yandex Metrica, sets up the toolbar and puts an empty ReportFragment in the
 * container. A ReportEvent from the Otto bus runs onReport, which sends the request on an IO
 * thread and swaps the form back in on the main thread. Each request's subscription goes into a
 * CompositeSubscription, which onDestroy unsubscribes so that late responses no longer reach the
 * activity.
 */
package ky.beeline.amediateka.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;
import com.yandex.metrica.YandexMetrica;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.ReportActivityComponent;
import ky.beeline.amediateka.di.activity.ReportComponent;
import ky.beeline.amediateka.event.ReportEvent;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.ListFragment;
import ky.beeline.amediateka.ui.fragment.ReportFragment;
import ky.beeline.amediateka.util.MessageUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReportActivity extends BaseActivity implements Supplier {
  private static final String TAG = ReportActivity.class.getSimpleName();

  @Bind(R.id.container) public FrameLayout container;
  @Bind(R.id.toolbar) public Toolbar toolbar;

  /**
   * Used by onReport to send the report, so it must be set before any ReportEvent arrives.
   */
  public AmediaRepository repository;

  public ReportComponent getComponent() {
    return component;
  }

  /**
   * Null until setupContent runs, and both getComponent and get hand back this value.
   */
  private ReportComponent component;
  /**
   * Created in onCreate; onReport adds to it, so a ReportEvent delivered before onCreate would
   * find it null.
   */
  private CompositeSubscription subscriptions;
  FirebaseAnalytics analytics;

  @Override protected void setupContent() {
    component = ReportActivityComponent.builder()
        .appComponent(getAppComponent())
        .activityModule(new ActivityModule(this))
        .build();

    component.inject(this);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Called after super.onBackPressed so that the closing transition uses the slide-right
    // animation instead of the default.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report);
    analytics = FirebaseAnalytics.getInstance(this);
    analytics.logEvent("report_open", null);
    YandexMetrica.reportEvent("report_open");

    // The toolbar can be null because its binding is optional; the empty title keeps any label
    // text out of the action bar.
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setTitle("");
    }

    subscriptions = new CompositeSubscription();

    FragmentManager fragmentManager = getSupportFragmentManager();
    // A plain commit is fine here because onCreate runs before the instance state can have been
    // saved.
    fragmentManager.beginTransaction().replace(R.id.container, new ReportFragment()).commit();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    subscriptions.unsubscribe();
  }

  /**
   * Gives the component to callers that only hold a Supplier; they must cast the Object to
   * ReportComponent.
   */
  @Override public Object get() {
    return getComponent();
  }

  /**
   * Swaps the form for a placeholder and sends the email and message. The form comes back empty
   * on success, or refilled with the draft on failure so the user's text is not lost.
   */
  @Subscribe public void onReport(final ReportEvent event) {
    // Captured as final so both callbacks below can swap fragments once the response arrives.
    final FragmentManager fragmentManager = getSupportFragmentManager();
    fragmentManager.beginTransaction().replace(R.id.container, new ListFragment()).commit();

    // The network call runs on the IO scheduler, and results come back on the main thread, where
    // fragment transactions and messages are allowed.
    Subscription subscription =
        repository.reportVideo(event.getEmail(), event.getMessage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Action1<Boolean>() {
              @Override public void call(Boolean result) {
                Log.d(TAG, "report response: " + result);
                // A false result means the report was not accepted; setDraft takes the message
                // first and the email second, the reverse of the event getters' order above.
                if (!result) {
                  fragmentManager.beginTransaction()
                      .replace(R.id.container, new ReportFragment().setDraft(event.getMessage(), event.getEmail()))
                      .commitAllowingStateLoss();
                  MessageUtils.showError(ReportActivity.this, getString(R.string.reportNotSent));
                } else {
                  analytics.logEvent("report_sent", null);
                  YandexMetrica.reportEvent("report_sent");
                  // On success the sent event is logged, and a fresh ReportFragment gives the user
                  // an empty form.
                  fragmentManager.beginTransaction().replace(R.id.container, new ReportFragment()).commitAllowingStateLoss();
                  MessageUtils.showSuccess(ReportActivity.this, getString(R.string.reportSent));
                }
              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable error) {
                Log.d(TAG, "error reporting", error);
                // A thrown error refills the form the same way as a false result, but shows the
                // serverError text instead of reportNotSent.
                fragmentManager.beginTransaction()
                    .replace(R.id.container, new ReportFragment().setDraft(event.getMessage(), event.getEmail()))
                    .commitAllowingStateLoss();
                MessageUtils.showError(ReportActivity.this, getString(R.string.serverError));
              }
            });

    // Tracked so that onDestroy stops this request's callbacks if it is still pending.
    subscriptions.add(subscription);
  }
}
