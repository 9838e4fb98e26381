/*
 * Hosts the main screen and drives it through a fixed start-up path: on a fresh start it shows a
 * loading layout, tries automatic login, and then, whether login succeeds or fails, switches to
 * the main layout with a side drawer and loads categories into the container. Categories appear as
 * a ListFragment while loading, then as a CategoryFragment, or as an ErrorFragment on an empty
 * result or an error. Otto @Subscribe handlers take navigation, video-opening, refresh and
 * language-change events; refresh and language change reload with forceUpdate true. The firstInit
 * flag is kept across recreation in instance state, so a restored activity skips the loading
 * screen and login. Rx subscriptions for loads and login go into one CompositeSubscription that
 * onDestroy cancels.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.IntStringPair;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.DaggerMainComponent;
import ky.beeline.amediateka.di.activity.MainActivityComponent;
import ky.beeline.amediateka.event.CategoryChangedEvent;
import ky.beeline.amediateka.event.OpenVideoEvent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.event.Screen;
import ky.beeline.amediateka.ui.SideMenu;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.CategoryFragment;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Main screen host. As a Supplier it hands out the activity's Dagger component through
 * get.
 */
public class MainActivity extends BaseActivity implements Supplier {

    @Inject
    public AmediaRepository amediaRepository;

    /**
     * Bound by the view binder with an optional lookup, so it is null when the current layout
     * lacks the id.
     */
    @Bind(R.id.container)
    public FrameLayout container;

    @Bind(R.id.toolbar)
    public Toolbar toolbar;

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Created in onCreate and unsubscribed in onDestroy, which cancels any login or category load
     * still pending.
     */
    private CompositeSubscription subscriptions;

    private FirebaseAnalytics analytics;

    /**
     * Built in setupContent; setupDrawer uses it to inject the side menu, and get returns it.
     */
    private MainActivityComponent component;

    /**
     * Null until setupDrawer runs, which is why onBackPressed checks it before use.
     */
    private Drawer drawer;

    /**
     * False until the main layout and drawer have been set up; saved as "firstInitComplete" so a
     * recreated activity starts with it true.
     */
    private boolean firstInit;

    /**
     * Null before setupDrawer, so onPause and onResume test it before touching the event bus.
     */
    private SideMenu sideMenu;

    /**
     * The text type travels only as its integer code under the extra key "text_type", started with
     * the same slide-in and slide-out animation as the other screens this activity opens.
     */
    private void openText(TextActivity.TextType textType) {

        final Intent intent = new Intent(this, TextActivity.class);

        final Bundle bundle = new Bundle();
        bundle.putInt("text_type", textType.getCode());

        intent.putExtras(bundle);

        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right,
                R.anim.slide_out_left).toBundle());
    }

    /**
     * The first call after the loading screen swaps in the main layout and drawer. Later calls
     * only replace fragments. The forceUpdate flag is passed straight to the repository: onCreate
     * passes false, while refresh and language change pass true.
     */
    private void loadCategories(boolean forceUpdate) {

        if (!firstInit) {
            setContentView(R.layout.activity_main);
            setupDrawer();
            firstInit = true;
        }

        // The ListFragment fills the container only until the repository answers; one of the two
        // callbacks below then replaces it.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.container, new ListFragment())
                .commitAllowingStateLoss();

        // Loading runs on the io scheduler and results arrive on the main thread, where fragment
        // transactions must run; commitAllowingStateLoss lets a result that arrives after the
        // state is saved still replace the fragment without throwing.
        final Subscription subscription = amediaRepository.loadCategories(forceUpdate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<IntStringPair>>() {

                @Override
                public void call(List<IntStringPair> categoryList) {
                    // An empty result is treated like a failure: a list of 0 pairs, or null, shows
                    // the ErrorFragment rather than an empty CategoryFragment.
                    if (categoryList == null || categoryList.size() == 0) {
                        Log.e(TAG, "error - categories empty");
                        fragmentManager.beginTransaction().replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
                    } else {
                        Log.d(TAG, "categories loaded");
                        CategoryFragment categoryFragment = new CategoryFragment();
                        categoryFragment.setCategories(categoryList);
                        fragmentManager.beginTransaction().replace(R.id.container, categoryFragment).commitAllowingStateLoss();
                    }
                }
            }, new Action1<Throwable>() {

                @Override
                public void call(Throwable throwable) {
                    Log.e(TAG, "error", throwable);
                    fragmentManager.beginTransaction().replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
                }
            });

        // Each call adds its own subscription, and adding one does not cancel an earlier load
        // still running; all of them end at the latest in onDestroy.
        subscriptions.add(subscription);
    }

    /**
     * Replaced by activity_main when loadCategories first runs.
     */
    private void showLoadingScreen() {
        setContentView(R.layout.activity_loading);
    }

    /**
     * Needs component from setupContent to inject the side menu, and is called only right after
     * activity_main is set, from onCreate on restore or from the first loadCategories.
     */
    private void setupDrawer() {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
        }

        // The side menu header is inflated without a parent and then used as the drawer header;
        // its fields are bound to this view before injection and the first updateMenu.
        final View headerView = getLayoutInflater().inflate(R.layout.sidemenu, null);

        sideMenu = new SideMenu();
        ButterKnife.bind(sideMenu, headerView);
        component.inject(sideMenu);

        sideMenu.updateMenu();
        // sideMenu is passed to eventBus.register here and again in onResume. That is why onResume
        // catches IllegalArgumentException.
        eventBus.register(sideMenu);

        // The drawer is tied to the toolbar with a toggle, so it opens from the toolbar as well as
        // by swiping.
        drawer = new DrawerBuilder().withActivity(this)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withHeader(headerView)
                .build();
    }

    /**
     * No only closes the dialog; Yes logs out and refreshes the side menu so it shows the
     * logged-out state at once.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout_title)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        amediaRepository.logout();
                        sideMenu.updateMenu();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the login screen with the same slide animation used for every screen opened from here.
     */
    private void openAuth() {
        final Intent intent = new Intent(this, AuthActivity.class);

        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right,
                R.anim.slide_out_left).toBundle());
    }

    private void openSubscriptions() {

        final Intent intent = new Intent(this, SubscriptionActivity.class);

        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right,
                R.anim.slide_out_left).toBundle());
    }

    private void openReport() {

        final Intent intent = new Intent(this, ReportActivity.class);

        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right,
                R.anim.slide_out_left).toBundle());
    }

    /**
     * Returns null if called before setupContent has built the component.
     */
    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    protected void setupContent() {

        // setupDrawer and get both depend on the component built here. inject(this)
        // also fills amediaRepository.
        component = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();

        component.inject(this);
    }

    public MainActivityComponent getComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {

        // Back is given to the drawer first. The default behaviour runs only if the drawer is
        // absent or closed.
        if (drawer != null && drawer.isDrawerOpen()) drawer.closeDrawer();
        else super.onBackPressed();
    }

    /**
     * Sets the layout according to whether a previous instance had already reached the main
     * screen; otherwise it runs the loading and login path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // repository comes from BaseActivity and is initialised before any work here.
        repository.initialize();

        subscriptions = new CompositeSubscription();

        analytics = FirebaseAnalytics.getInstance(this);

        // A restored bundle with "firstInitComplete" true, as after a rotation once categories
        // were shown, skips the loading screen and automatic login.
        if (savedInstanceState != null && savedInstanceState.getBoolean("firstInitComplete")) {
            firstInit = true;
        }

        // Layout and drawer are set here, so the loadCategories call that follows sees firstInit
        // true and skips its own setup.
        if (firstInit) {
            setContentView(R.layout.activity_main);
            setupDrawer();
            loadCategories(false);
        } else {

            // Conversion tracking has no effect on the screen; its result is only written to the
            // log.
            amediaRepository.trackConversionOnce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        Log.d(TAG, result ? "remarketing tag sent" : "remarketing tag not sent");
                    }
                });

            showLoadingScreen();

            // The one-second delay holds back the login result before categories load; both
            // callbacks call loadCategories(false), so the main screen appears whether or not
            // login worked.
            final Subscription subscription = amediaRepository.loginAutomatically(analytics)
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean logged) {
                            Log.d(TAG, logged ? "logged" : "not logged");
                            loadCategories(false);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            Log.d(TAG, "error", error);
                            loadCategories(false);
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Cancelling here stops pending callbacks from replacing fragments after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * The side menu is refreshed first, then categories are reloaded with forceUpdate true so the
     * repository fetches them again instead of reusing what it holds.
     */
    @Subscribe
    public void onLanguageSet(CategoryChangedEvent event) {
        sideMenu.updateMenu();
        loadCategories(true);
    }

    @Subscribe
    public void onNav(Screen screen) {

        // Every case except logout calls drawer.closeDrawer() before leaving. Logout shows a dialog
        // over this screen. Screens not listed are ignored.
        switch (screen) {
            case LOGIN_SCREEN:
                drawer.closeDrawer();
                openAuth();
                break;
            case LOGOUT_SCREEN:
                showLogoutDialog();
                break;
            case SUBSCRIPTIONS_SCREEN:
                drawer.closeDrawer();
                openSubscriptions();
                break;
            case FAQ_SCREEN:
                drawer.closeDrawer();
                openText(TextActivity.TextType.FAQ);
                break;
            case AGREEMENT_SCREEN:
                drawer.closeDrawer();
                openText(TextActivity.TextType.AGREEMENT);
                break;
            case REPORT_SCREEN:
                drawer.closeDrawer();
                openReport();
                break;
            case ABOUT_SCREEN:
                drawer.closeDrawer();
                openText(TextActivity.TextType.ABOUT);
                break;
            case RULES_SCREEN:
                drawer.closeDrawer();
                openText(TextActivity.TextType.RULES);
                break;
        }
    }

    /**
     * Channels and videos open different detail screens; the id goes under "channelId" or
     * "videoId", and the title goes under "videoTitle" in both cases.
     */
    @Subscribe
    public void onOpenVideo(OpenVideoEvent event) {

        if (event.isChannel()) {

            final Intent intent = new Intent(this, ChannelDetailActivity.class);

            final Bundle bundle = new Bundle();

            bundle.putInt("channelId", event.getId());
            bundle.putString("videoTitle", event.getTitle());

            intent.putExtras(bundle);

            startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right,
                    R.anim.slide_out_left).toBundle());
        } else {

            final Intent intent = new Intent(this, VideoDetailActivity.class);

            final Bundle bundle = new Bundle();

            bundle.putInt("videoId", event.getId());
            bundle.putString("videoTitle", event.getTitle());

            intent.putExtras(bundle);

            startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right,
                    R.anim.slide_out_left).toBundle());
        }
    }

    /**
     * The side menu receives no bus events while the activity is paused; onResume registers it
     * again and updates it.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (sideMenu != null) {
            eventBus.unregister(sideMenu);
        }
    }

    /**
     * Forces a fresh load, replacing whatever fragment is in the container with the ListFragment
     * until the result arrives.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        loadCategories(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (sideMenu != null) {

            // The IllegalArgumentException is swallowed because the first onResume after
            // setupDrawer hands the same sideMenu to eventBus.register a second time.
            try {
                eventBus.register(sideMenu);
                sideMenu.updateMenu();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Stores firstInit so onCreate of a recreated activity can skip the loading screen and login.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("firstInitComplete", firstInit);
    }
}
