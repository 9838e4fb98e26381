/*
 * Shows the search screen once filter options have been loaded from the repository.
 * loadSearchFilter shows a ListFragment while loading, then puts in a SearchFragment holding the
 * options, or an ErrorFragment on failure; a RefreshEvent from the bus runs the load again. An
 * OpenVideoEvent opens either the channel or the video detail screen with a slide animation.
 * Pending loads are held in a CompositeSubscription that onDestroy unsubscribes.
 */
package ky.beeline.amediateka.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.StringLists;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.SearchActivityComponent;
import ky.beeline.amediateka.di.activity.SearchComponent;
import ky.beeline.amediateka.event.OpenVideoEvent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;
import ky.beeline.amediateka.ui.fragment.SearchFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchActivity extends BaseActivity implements Supplier {
  private static final String TAG = SearchActivity.class.getSimpleName();

  @Bind(R.id.container) public FrameLayout container;

  /**
   * Must be set before onCreate calls loadSearchFilter, which uses it right away.
   */
  public AmediaRepository repository;

  public SearchComponent getComponent() {
    return component;
  }

  private SearchComponent component;
  private CompositeSubscription subscriptions;
  FirebaseAnalytics analytics;

  @Override protected void setupContent() {
    component = SearchActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build();

    component.inject(this);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    analytics = FirebaseAnalytics.getInstance(this);
    setContentView(R.layout.activity_search);

    // Must exist before loadSearchFilter, because that method adds its subscription to it.
    subscriptions = new CompositeSubscription();

    loadSearchFilter();
  }

  /**
   * Each call replaces whatever fragment is in the container, including a SearchFragment the user
   * is working in, with the loading ListFragment.
   */
  private void loadSearchFilter() {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    fragmentManager.beginTransaction().replace(R.id.container, new ListFragment()).commit();

    // The filter data loads on the IO scheduler and is delivered on the main thread, so the
    // fragment swap happens on the UI thread.
    Subscription subscription =
        repository.loadFilterData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Action1<StringLists>() {
              @Override public void call(StringLists result) {
                Log.d(TAG, "search filter loaded");
                SearchFragment fragment = new SearchFragment();
                fragment.setFilterOptions(result);
                // commitAllowingStateLoss is used because the result may arrive after the activity
                // has saved its state.
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable error) {
                Log.d(TAG, "error loading search filter", error);
                fragmentManager.beginTransaction().replace(R.id.container, new ErrorFragment()).commitAllowingStateLoss();
              }
            });

    // Each refresh adds one more subscription; all of them are cancelled together in onDestroy.
    subscriptions.add(subscription);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    subscriptions.unsubscribe();
  }

  /**
   * isChannel chooses the target screen: channels go to ChannelDetailActivity with a "channelId"
   * extra, everything else to VideoDetailActivity with "videoId"; both carry the title under
   * "videoTitle".
   */
  @Subscribe public boolean onOpenVideo(OpenVideoEvent videoEvent) {
    Intent intent;
    if (videoEvent.isChannel()) {
      intent = new Intent(this, ChannelDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("channelId", videoEvent.getId());
      bundle.putString("videoTitle", videoEvent.getTitle());
      intent.putExtras(bundle);
    } else {
      intent = new Intent(this, VideoDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("videoId", videoEvent.getId());
      bundle.putString("videoTitle", videoEvent.getTitle());
      intent.putExtras(bundle);
    }

    // The new screen slides in from the right, the opposite of the slide-left animation this
    // activity uses on back.
    startActivity(intent,
        ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());

    return true;
  }

  /**
   * Restarts the whole load, so the screen goes back to the ListFragment until the new filter data
   * arrives.
   */
  @Subscribe public void onRefresh(RefreshEvent event) {
    loadSearchFilter();
  }

  @Override public Object get() {
    return getComponent();
  }
}
