/*
 * Shows one channel. It reads the channel id and title from the launch extras or the saved state,
 * loads the channel from the injected repository and puts ChannelDetailFragment into the
 * container. Each network step first swaps in ListFragment, runs on an io thread and reports back
 * on the main thread, ending in the detail or ErrorFragment. A PlayEvent checks access for the
 * current channelId and then starts PlayerActivity or sends the user to sign-in or subscription.
 * Subscriptions share one CompositeSubscription cancelled in onDestroy, and channelId and
 * videoTitle are saved so a recreated activity reloads the same channel.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.Channel;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.ChannelDetailComponent;
import ky.beeline.amediateka.di.activity.DaggerChannelDetailComponent;
import ky.beeline.amediateka.event.PlayEvent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.ChannelDetailFragment;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChannelDetailActivity extends BaseActivity implements Supplier {
    static final String TAG = ChannelDetailActivity.class.getSimpleName();
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.toolbar)
    public Toolbar toolbar;
    @Bind(R.id.videoDetailTitle)
    public TextView videoDetailTitle;
    @Bind(R.id.container)
    public FrameLayout container;
    @SuppressWarnings("WeakerAccess")
    @Inject
    public AmediaRepository repository;
    private ChannelDetailComponent component;
    private CompositeSubscription subscriptions;
    /**
     * Set from the arguments in onCreate and overwritten by showChannel; reloads, access checks
     * and saved state all read it.
     */
    private int channelId;
    /**
     * Comes only from the arguments, never from the loaded channel. It is shown as the title text
     * and sent as item_category, and sometimes item_name, in every analytics event.
     */
    private String videoTitle;
    FirebaseAnalytics analytics;

    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    protected void setupContent() {
        // repository is null until the inject call below runs.
        component = DaggerChannelDetailComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(ChannelDetailActivity.this))
                .build();
        component.inject(ChannelDetailActivity.this);
    }

    public ChannelDetailComponent getComponent() {
        return component;
    }

    private void loadChannel(int channelId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // ListFragment stands in while loading; the callbacks replace it with the detail fragment
        // or ErrorFragment.
        transaction.replace(R.id.container, new ListFragment()).commitAllowingStateLoss();

        Subscription subscription = repository.loadChannel(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Channel channel) -> handleChannelLoaded(this, fragmentManager, channel),
                        (Throwable error) -> handleLoadError(fragmentManager, error));
        subscriptions.add(subscription);
    }

    static void handleChannelLoaded(ChannelDetailActivity activity, FragmentManager fragmentManager, Channel channel) {
        // A null channel from the repository is treated like a failed request and ends in
        // ErrorFragment.
        if (channel == null) {
            Log.e(TAG, "error - channel not loaded");
            fragmentManager.beginTransaction()
                    .replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
        } else {
            Log.d(TAG, "channel detail loaded");
            activity.showChannel(channel);
        }
    }

    static void handleLoadError(FragmentManager fragmentManager, Throwable error) {
        Log.e(TAG, "error", error);
        fragmentManager.beginTransaction()
                .replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
    }

    private void readArguments(Bundle arguments) {
        // getInt yields 0 when the key is absent, so a missing id loads channel 0.
        channelId = arguments.getInt("channelId");
        videoTitle = arguments.getString("videoTitle");
    }

    private Intent createPlayerIntent(String uri) {
        return new Intent(ChannelDetailActivity.this, PlayerActivity.class)
                .setData(Uri.parse(uri))
                .setAction("ky.beeline.amediateka.ui.activity.PlayerActivity.action.VIEW");
    }

    private void showChannel(Channel channel) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Overwrites channelId with the id of the channel actually shown, so later saves,
        // refreshes and access checks use it; after handleAccessCheck this is the PlayEvent's
        // channel.
        channelId = channel.getId();
        ChannelDetailFragment fragment = new ChannelDetailFragment();
        fragment.setChannel(channel);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Opens sign-in with the forward slide and keeps this activity on the back stack, so coming
     * back shows the channel again.
     */
    final void openAuth() {
        Intent intent = new Intent(ChannelDetailActivity.this,
                AuthActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(ChannelDetailActivity.this,
                R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(intent, options.toBundle());
    }

    /**
     * Same navigation as openAuth, but to SubscriptionActivity.
     */
    final void openSubscription() {
        Intent intent = new Intent(ChannelDetailActivity.this,
                SubscriptionActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(ChannelDetailActivity.this,
                R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        analytics = FirebaseAnalytics.getInstance(this);

        subscriptions = new CompositeSubscription();
        // A fresh launch reads the intent extras; a recreation reads the values
        // onSaveInstanceState wrote under the same keys.
        readArguments(savedInstanceState == null
                ? getIntent().getExtras() : savedInstanceState);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
        }

        // Depends on readArguments having run first; the required binding guarantees
        // videoDetailTitle is set here.
        videoDetailTitle.setText(videoTitle);

        Bundle bundle = new Bundle();
        bundle.putString("item_category", videoTitle);
        analytics.logEvent("view_item_list", bundle);
        Map<String, Object> map = new HashMap<>();
        map.put("item_category", videoTitle);
        YandexMetrica.reportEvent("view_item_list", map);

        // Must come after subscriptions is created, since loadChannel adds to it.
        loadChannel(channelId);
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
     * Stores the two keys readArguments expects, so a recreated activity reloads the channel with
     * the same title.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("channelId", channelId);
        outState.putString("videoTitle", videoTitle);
    }

    /**
     * Logs play_item to both analytics services before starting the player; it is called only when
     * an access check succeeds.
     */
    private void playVideo(String uri) {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", videoTitle);
        bundle.putString("item_name", videoTitle);
        analytics.logEvent("play_item", bundle);
        Map<String, Object> map = new HashMap<>();
        map.put("item_category", videoTitle);
        map.put("item_name", videoTitle);
        YandexMetrica.reportEvent("play_item", map);
        startActivity(createPlayerIntent(uri));
    }

    @Subscribe
    public void onPlayClick(PlayEvent event) {
        // These view_item events are sent on every play tap, before access is known.
        Bundle bundle = new Bundle();
        bundle.putString("item_category", videoTitle);
        bundle.putString("item_name", videoTitle);
        analytics.logEvent("view_item", bundle);
        Map<String, Object> map = new HashMap<>();
        map.put("item_category", videoTitle);
        map.put("item_name", videoTitle);
        YandexMetrica.reportEvent("view_item", map);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The placeholder hides the detail while access is checked; handleAccessCheck restores the
        // detail before any navigation.
        transaction.replace(R.id.container, new ListFragment()).commitAllowingStateLoss();

        // Checks the stored channelId, while the handlers then use the channel carried by the
        // event.
        Subscription subscription = repository.checkChannelAccess(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Boolean success) -> handleAccessCheck(this, event, success),
                        (Throwable error) -> handleAccessError(fragmentManager, error));
        subscriptions.add(subscription);
    }

    static void handleAccessCheck(ChannelDetailActivity activity, PlayEvent event, Boolean success) {
        // Runs first in both branches, so the placeholder is replaced before leaving for another
        // screen or the player.
        activity.showChannel(event.getChannel());
        if (!success) {
            Log.e(TAG, "channel check denied");
            // Without a token the user has to log in first, otherwise a subscription is missing
            if (TextUtils.isEmpty(activity.repository.getToken())) {
                activity.openAuth();
            } else {
                activity.openSubscription();
            }
        } else {
            Log.d(TAG, "channel check ok");
            // The stream URL of the event's channel becomes the player intent's data.
            activity.playVideo(event.getChannel().getStreamUrl());
        }
    }

    /**
     * A failed check leaves ErrorFragment in place of the channel; a RefreshEvent can load it
     * again through onRefresh.
     */
    static void handleAccessError(FragmentManager fragmentManager, Throwable error) {
        Log.e(TAG, "channel check error", error);
        fragmentManager.beginTransaction()
                .replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        // Reloads whichever channel was last shown or read from the arguments, for example after
        // ErrorFragment replaced it.
        loadChannel(channelId);
    }
}
