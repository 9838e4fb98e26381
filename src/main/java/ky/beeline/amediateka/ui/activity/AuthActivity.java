/*
 * Hosts the sign-in screen. It builds a Dagger component that injects the repository and hands
 * that component out through Supplier, starts on AuthFragment, and reacts to bus events posted
 * from the fragments. A LoginEvent swaps in ListFragment while repository.login runs on an io
 * thread, and the result comes back on the main thread. Success closes the screen, while a
 * rejection or an error restores AuthFragment with the entered phone and password and shows a
 * message. Login subscriptions are kept in one CompositeSubscription, created in onCreate and
 * cancelled in onDestroy.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.AuthActivityComponent;
import ky.beeline.amediateka.di.activity.DaggerAuthActivityComponent;
import ky.beeline.amediateka.event.ForgotEvent;
import ky.beeline.amediateka.event.LoginEvent;
import ky.beeline.amediateka.event.RegisterEvent;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.AuthFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;
import ky.beeline.amediateka.util.MessageUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AuthActivity extends BaseActivity implements Supplier {
    static final String TAG = AuthActivity.class.getSimpleName();
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.toolbar)
    public Toolbar toolbar;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.container)
    public FrameLayout container;
    private AuthActivityComponent component;
    @SuppressWarnings("WeakerAccess")
    @Inject
    public AmediaRepository repository;
    private FirebaseAnalytics analytics;
    private CompositeSubscription subscriptions;

    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    protected void setupContent() {
        // repository stays null until inject runs, so nothing may use it before setupContent.
        component = DaggerAuthActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(AuthActivity.this))
                .build();
        component.inject(AuthActivity.this);
    }

    public AuthActivityComponent getComponent() {
        return component;
    }

    private void showForgotDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.forgot_title);
        builder.setMessage(R.string.forgot_text);
        builder.setPositiveButton("Ok", (dialog, which) -> handleDialogClick(dialog, which));
        builder.show();
    }

    static void handleDialogClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9998 with a non-empty result array shows the dialog. An empty array,
        // as delivered when the request is interrupted, shows nothing, and the granted or denied
        // values themselves are never read.
        if (requestCode == 9998 && grantResults.length > 0) {
            showForgotDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the reverse slide replaces the default transition of the finishing
        // activity. A successful login also leaves through here.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("sign_up_shown", null);
        YandexMetrica.reportEvent("New sign_up_shown");

        // The binder looks the toolbar up as optional, so a layout without one skips the action
        // bar setup.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
        }

        // Both onAuthAttempt and onDestroy use this, so it must exist once onCreate has run.
        subscriptions = new CompositeSubscription();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AuthFragment()).commit();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels a login still in flight so its callbacks never touch a destroyed activity or its
        // fragment manager.
        subscriptions.unsubscribe();
    }

    @Subscribe
    public void onAuthAttempt(LoginEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // ListFragment takes the form's place while the request runs; the handlers below replace
        // it again with AuthFragment on failure.
        transaction.replace(R.id.container, new ListFragment())
                .commit();

        // Network work runs on the io scheduler and both callbacks on the main thread, where the
        // fragment transactions and messages in the handlers have to happen.
        Subscription subscription = repository
                .login(event.getPhone(), event.getPassword(), analytics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Boolean success) -> handleAuthResult(this, fragmentManager, event, success),
                        (Throwable error) -> handleAuthError(this, fragmentManager, event, error));
        subscriptions.add(subscription);
    }

    /**
     * Gets the activity and fragment manager as arguments rather than capturing them.
     * commitAllowingStateLoss is used because the response can arrive after the activity has saved
     * its state, when a plain commit would throw.
     */
    static void handleAuthResult(AuthActivity activity, FragmentManager fragmentManager, LoginEvent event, Boolean success) {
        Log.d(TAG, "login response");
        // false means the server rejected the credentials. handleAuthError covers a failed request
        // and shows serverError instead of wrongLogin.
        if (!success) {
            // Bring back the login form with the entered data
            fragmentManager.beginTransaction()
                    .replace(R.id.container, new AuthFragment()
                            .setCredentials(event.getPhone(), event.getPassword()))
                    .commitAllowingStateLoss();
            MessageUtils.showMessage(activity, activity.getString(R.string.wrongLogin));
        } else {
            // Success reuses the back action, finishing this screen with the slide-out animation
            // and returning to whatever started it.
            activity.onBackPressed();
        }
    }

    /**
     * Same recovery as a rejected login, but it shows serverError; the throwable itself is only
     * logged.
     */
    static void handleAuthError(AuthActivity activity, FragmentManager fragmentManager, LoginEvent event, Throwable error) {
        Log.d(TAG, "error logging in", error);
        fragmentManager.beginTransaction()
                .replace(R.id.container, new AuthFragment()
                        .setCredentials(event.getPhone(), event.getPassword()))
                .commitAllowingStateLoss();
        MessageUtils.showMessage(activity, activity.getString(R.string.serverError));
    }

    @Subscribe
    public void onForgot(ForgotEvent event) {
        showForgotDialog();
    }

    @Subscribe
    public void onRegister(RegisterEvent event) {
        // AuthActivity is not finished here, so backing out of SubscriptionActivity returns to the
        // login form.
        Intent intent = new Intent(AuthActivity.this, SubscriptionActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(AuthActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(intent, options.toBundle());
    }
}
