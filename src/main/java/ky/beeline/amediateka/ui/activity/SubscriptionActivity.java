/*
 * Lists subscription options loaded from the repository. A ListFragment shows while loading, then
 * a SubscriptionFragment with the result, or an ErrorFragment on failure; a RefreshEvent reloads.
 * A RegisterEvent stores its SubscriptionOption and shows a dialog with that option's message, and
 * a permission result for request code 9999 shows the dialog again. Load callbacks go to static
 * helpers that are given the fragment manager and the activity as arguments, and onDestroy
 * unsubscribes the pending loads.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.auth.model.SubscriptionOption;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.SubscriptionActivityComponent;
import ky.beeline.amediateka.di.activity.SubscriptionComponent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.event.RegisterEvent;
import ky.beeline.amediateka.model.TitledSection;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;
import ky.beeline.amediateka.ui.fragment.SubscriptionFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionActivity extends BaseActivity implements Supplier {
  static final String TAG = SubscriptionActivity.class.getSimpleName();

  @Bind(R.id.container) public FrameLayout container;
  @Bind(R.id.toolbar) public Toolbar toolbar;
  public TelephonyManager telephonyManager;

  @Override protected void setupContent() {
    component = SubscriptionActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build();

    component.inject(this);
  }

  public SubscriptionComponent getComponent() {
    return component;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  /**
   * Null until setupContent builds it; get and getComponent return it.
   */
  private SubscriptionComponent component;
  private CompositeSubscription subscriptions;
  public AmediaRepository repository;

  FirebaseAnalytics analytics;
  /**
   * Holds the last option received in a RegisterEvent; showRegisterDialog reads its message, so a
   * RegisterEvent carrying info has to come before any dialog is shown.
   */
  private SubscriptionOption registrationData;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription);
    analytics = FirebaseAnalytics.getInstance(this);

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setTitle("");
    }

    // Created before loadSubscriptions, which adds to it.
    subscriptions = new CompositeSubscription();

    loadSubscriptions();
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

  @Subscribe public void onRefresh(RefreshEvent event) {
    loadSubscriptions();
  }

  /**
   * A null event, as sent from onRequestPermissionsResult, keeps the stored option and only shows
   * the dialog again.
   */
  @Subscribe public void onRegister(RegisterEvent registerEvent) {
    if (registerEvent != null) {
      this.registrationData = registerEvent.getRegistrationInfo();
    }
    showRegisterDialog();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only request 9999 with at least two results is handled. For example, [GRANTED, DENIED] takes
    // the else branch. Both branches end in showRegisterDialog, because onRegister(null) only
    // calls it.
    if (requestCode == 9999 && grantResults.length > 1) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED
          && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        onRegister(null);
      } else {
        showRegisterDialog();
      }
    }
  }

  private void showRegisterDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.register_title);
    builder.setMessage(registrationData.getMessage());
    // The Ok button hands off to the static handleDialogClick, which just cancels the dialog.
    builder.setPositiveButton("Ok", (dialog, which) -> handleDialogClick(dialog, which));
    builder.show();
  }

  static void handleDialogClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }

  private void loadSubscriptions() {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // The placeholder is committed at once, while the load runs.
    fragmentManager.beginTransaction().replace(R.id.container, new ListFragment()).commit();

    // Loads on the IO scheduler and delivers on the main thread; the error lambda passes this so
    // the static handler can resolve a string resource.
    Subscription subscription =
        repository.loadSubscriptions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriptionList -> handleSubscriptionsLoaded(fragmentManager, subscriptionList),
                error -> handleLoadError(this, fragmentManager, error));

    // Kept so that onDestroy stops any load still in flight.
    subscriptions.add(subscription);
  }

  /**
   * Runs on the main thread; commitAllowingStateLoss allows the result to land after the state has
   * been saved.
   */
  static void handleSubscriptionsLoaded(FragmentManager fragmentManager, TitledSection subscriptionList) {
    Log.d(TAG, "subscriptions loaded");
    SubscriptionFragment fragment = new SubscriptionFragment();
    fragment.setSubscriptions(subscriptionList);
    fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
  }

  /**
   * Shows an ErrorFragment with the error_loading text, whatever kind of error was thrown.
   */
  static void handleLoadError(SubscriptionActivity activity, FragmentManager fragmentManager, Throwable error) {
    Log.d(TAG, "error loading subscriptions", error);
    fragmentManager.beginTransaction()
        .replace(R.id.container, new ErrorFragment().setMessage(activity.getString(R.string.error_loading)))
        .commitAllowingStateLoss();
  }

  @Override public Object get() {
    return getComponent();
  }
}
