/*
 * Shows one video's details and starts its playback. onCreate reads videoId and videoTitle from
 * the saved state or the launch extras, then loadVideo fetches the item through repository off the
 * main thread and shows a placeholder ListFragment meanwhile. Results come back through small
 * callback classes into the static handle* methods, which receive the activity explicitly. A play
 * event checks access, then either opens sign-in or subscription, or shows a quality dialog whose
 * choice builds a DRM player intent. All subscriptions share one CompositeSubscription, which
 * onDestroy cancels.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.exoplayer2.C;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.VideoItem;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.VideoDetailActivityComponent;
import ky.beeline.amediateka.di.activity.VideoDetailComponent;
import ky.beeline.amediateka.event.OpenVideoEvent;
import ky.beeline.amediateka.event.PlayVideoEvent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.event.SeriesSelectedEvent;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;
import ky.beeline.amediateka.ui.fragment.VideoDetailFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VideoDetailActivity extends BaseActivity implements Supplier {

    /**
     * Log tag, also used by the static handlers, which have no instance.
     */
    static final String TAG = VideoDetailActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    public Toolbar toolbar;

    @Bind(R.id.videoDetailTitle)
    public TextView videoDetailTitle;

    @Bind(R.id.container)
    public FrameLayout container;

    /**
     * Filled by component.inject in setupContent. Used for loading details, checking access and
     * reading the auth token.
     */
    public AmediaRepository repository;

    /**
     * Starts from the extras or the saved state. showVideoDetail overwrites it with the id of the
     * video actually shown, so later play checks, refreshes and saved state all refer to that
     * video.
     */
    private int videoId;

    /**
     * Category label shown in the title view and sent as item_category with every analytics event
     * from this screen.
     */
    String videoTitle;

    /**
     * Holds every Rx subscription made here. It is created in onCreate, so loadVideo and
     * onPlayClick must not run before that.
     */
    private CompositeSubscription subscriptions;

    private VideoDetailComponent component;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Builds the activity component and injects this activity, which fills repository. It must run
     * before onCreate uses repository.
     */
    @Override
    protected void setupContent() {
        component = VideoDetailActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
    }

    public VideoDetailComponent getComponent() {
        return component;
    }

    /**
     * Supplier access to the component. It returns null until setupContent has run.
     */
    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        subscriptions = new CompositeSubscription();
        // A recreated activity reads its own saved bundle, which carries the last shown videoId. A
        // fresh launch reads the intent extras, such as those onOpenVideo builds.
        Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        restoreState(extras);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The action bar title is blanked because the title is shown in videoDetailTitle
            // instead.
            getSupportActionBar().setTitle("");
        }
        videoDetailTitle.setText(videoTitle);
        // The same event is reported to both analytics libraries with identical keys.
        Bundle data = new Bundle();
        data.putString("item_category", videoTitle);
        firebaseAnalytics.logEvent("view_item_list", data);

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("item_category", videoTitle);
        YandexMetrica.reportEvent("view_item_list", attributes);

        loadVideo(videoId);
    }

    /**
     * The parameter shadows the field. Loading a series id leaves videoId unchanged until the
     * result is shown through showVideoDetail.
     */
    private void loadVideo(int videoId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A ListFragment fills the container as a loading placeholder until a handler replaces it.
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // onSaveInstanceState.
        fragmentManager.beginTransaction().replace(R.id.container, new ListFragment()).commitAllowingStateLoss();
        // The work runs on the io scheduler, but results are observed on the main thread because
        // every handler replaces fragments.
        Subscription subscription = repository.loadVideoDetail(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        VideoDetailSuccessAction.create(this, fragmentManager),
                        VideoDetailPurchaseErrorAction.create(fragmentManager)
                );
        subscriptions.add(subscription);
    }

    /**
     * Static, so a callback can call it holding only the fragment manager. The ErrorFragment
     * replaces the placeholder.
     */
    static void handleCheckError(FragmentManager fragmentManager, Throwable error) {
        Log.e(TAG, "video check error", error);
        fragmentManager.beginTransaction().replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
    }

    /**
     * Shows the same ErrorFragment as handleCheckError, but logs a different message.
     */
    static void handleLoadError(FragmentManager fragmentManager, Throwable error) {
        Log.e(TAG, "error", error);
        fragmentManager.beginTransaction().replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
    }

    private void restoreState(Bundle state) {
        // A missing key reads as 0 for the id and null for the title.
        videoId = state.getInt("videoId");
        videoTitle = state.getString("videoTitle");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                R.menu.main,
                menu
        );
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Subscribe
    public boolean onOpenVideo(OpenVideoEvent event) {
        Intent intent;
        // A channel opens ChannelDetailActivity under the key channelId. Anything else opens
        // another VideoDetailActivity under videoId. Both carry videoTitle, which restoreState
        // reads.
        if (event.isChannel()) {
            intent = new Intent(this, ChannelDetailActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("channelId", event.getId());
            extras.putString("videoTitle", event.getTitle());
            intent.putExtras(extras);
        } else {
            intent = new Intent(this, VideoDetailActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("videoId", event.getId());
            extras.putString("videoTitle", event.getTitle());
            intent.putExtras(extras);
        }
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
        return true;
    }

    @Subscribe
    public void onPlayClick(PlayVideoEvent event) {
        // Example: description "Season 1" and title "Pilot" give the item name "Season 1 - Pilot".
        String itemName = event.getVideo().getDescription() + " - " + event.getVideo().getTitle();

        Bundle data = new Bundle();
        data.putString("item_category", videoTitle);
        data.putString("item_name", itemName);
        firebaseAnalytics.logEvent("view_item", data);

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("item_category", videoTitle);
        attributes.put("item_name", itemName);
        YandexMetrica.reportEvent("view_item", attributes);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Placeholder while the access check runs. handleAccessCheck removes it in both of its
        // branches.
        fragmentManager.beginTransaction().replace(R.id.container, new ListFragment()).commitAllowingStateLoss();

        // Checks the videoId field, that is, the video currently shown.
        Subscription subscription = repository.checkVideoAccess(videoId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        VideoDetailBooleanAction.create(this, event, itemName),
                        VideoDetailLoadErrorAction.create(fragmentManager));
        subscriptions.add(subscription);
    }

    // Shows the detail screen again, then either offers the quality choice or sends the user to sign in / subscribe
    static void handleAccessCheck(VideoDetailActivity activity, PlayVideoEvent event, String itemName, Boolean allowed) {
        // Runs before the branch, so the placeholder is always replaced and videoId is set from
        // the event's video.
        activity.showVideoDetail(event.getVideo());
        if (!allowed) {
            Log.e(TAG, "video check denied");
            // TextUtils.isEmpty is true for both null and "". With no token the user is sent to
            // sign in; with a token but no access, to subscription.
            if (TextUtils.isEmpty(activity.repository.getToken())) {
                activity.openAuth();
            } else {
                activity.openSubscription();
            }
        } else {
            Log.d(TAG, "video check ok");
            activity.showQualityDialog(event.getVideo().getStreamPath(), itemName);
        }
    }

    final void openAuth() {
        ActivityOptions options = ActivityOptions.makeCustomAnimation(VideoDetailActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
        Intent intent = new Intent(VideoDetailActivity.this, AuthActivity.class);
        startActivity(intent, options.toBundle());
    }

    final void openSubscription() {
        ActivityOptions options = ActivityOptions.makeCustomAnimation(VideoDetailActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(new Intent(this, SubscriptionActivity.class), options.toBundle());
    }

    @Subscribe
    public void onSeriesClick(SeriesSelectedEvent event) {
        loadVideo(event.getSeries().getId());
    }

    private void showVideoDetail(VideoItem video) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The field is updated here, so play checks, refreshes and onSaveInstanceState all follow
        // the video now displayed.
        videoId = video.getId();
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setVideo(video);
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    static void handleVideoLoaded(VideoDetailActivity activity, FragmentManager fragmentManager, VideoItem video) {
        // A null result gets the same ErrorFragment as a load failure.
        if (video == null) {
            Log.e(TAG, "error - video not loaded");
            fragmentManager.beginTransaction().replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
        } else {
            Log.d(TAG, "video detail loaded");
            activity.showVideoDetail(video);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved id is the one last set by showVideoDetail, not necessarily the one that
        // launched the activity.
        outState.putInt("videoId", videoId);
        outState.putString("videoTitle", videoTitle);
    }

    final Intent createPlayerIntent(UUID drmSchemeUuid, String drmLicenseUrl, String[] drmKeyRequestProperties, boolean preferExtensionDecoders, String url, String extension) {
        Intent intent = new Intent(this, PlayerActivity.class)
                .putExtra("prefer_extension_decoders", preferExtensionDecoders)
                .setData(Uri.parse(url))
                .putExtra("extension", extension)
                .setAction("ky.beeline.amediateka.ui.activity.PlayerActivity.action.VIEW");
        // The DRM extras are added only when a scheme UUID is given. Without one, the intent
        // carries just the URL, extension and decoder flag.
        if (drmSchemeUuid != null) {
            intent.putExtra("drm_scheme_uuid", drmSchemeUuid.toString())
                    .putExtra("drm_license_url", drmLicenseUrl)
                    .putExtra("drm_key_request_properties", drmKeyRequestProperties);
        }
        return intent;
    }

    /**
     * itemName is the analytics item name. The listener takes it before streamPath.
     */
    final void showQualityDialog(String streamPath, String itemName) {
        // The array order fixes the index handleQualitySelected receives as which: 0, 1 or 2.
        String[] items = {getString(R.string.quality_lo), getString(R.string.quality_me), getString(R.string.quality_hi)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.quality_select);
        builder.setItems(items, VideoDetailDialogClickListener.create(this, itemName, streamPath));
        builder.show();
    }

    static void handleQualitySelected(VideoDetailActivity activity, String itemName, String path, DialogInterface dialog, int which) {
        Bundle data = new Bundle();
        data.putString("item_category", activity.videoTitle);
        data.putString("item_name", itemName);
        activity.firebaseAnalytics.logEvent("play_item", data);

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("item_category", activity.videoTitle);
        attributes.put("item_name", itemName);
        YandexMetrica.reportEvent("play_item", attributes);

        // Dialog positions 0, 1, 2 are low, medium and high quality
        String suffix = ".320.mp4/manifest.mpd";
        if (which == 1) {
            suffix = ".640.mp4/manifest.mpd";
        } else if (which == 2) {
            suffix = ".1280.mp4/manifest.mpd";
        }
        // C.WIDEVINE_UUID is always passed, so the DRM branch of createPlayerIntent always runs
        // here, with an empty key-request array. Example: which 1 and path "/v/7" give
        // "/v/7.640.mp4/manifest.mpd" after the host prefix; any other index than 1 or 2 keeps the
        // .320 suffix.
        activity.startActivity(activity.createPlayerIntent(C.WIDEVINE_UUID,
                "https://widevine-dash.ezdrm.com/proxy?pX=YOUR_EZDRM_ACCOUNT_ID", new String[0], false,
                "http://stream.media.example:1935" + path + suffix, "mpd"));
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        // Reloads the current videoId, which after a series selection is the series video last
        // shown.
        loadVideo(videoId);
    }
}
