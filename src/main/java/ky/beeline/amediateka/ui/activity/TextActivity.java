/*
 * Shows one of four texts chosen by the int "text_type" intent extra. onCreate turns the extra
 * into a TextType, sets the title, starts the load and reports a "text_view" event with the type's
 * name to Firebase and Yandex Metrica. loadText shows a ListFragment, getTextObservable picks the
 * repository call for the type, and the text ends up in a TextFragment, or an ErrorFragment on
 * failure. A RefreshEvent repeats the load, and onDestroy unsubscribes the pending loads.
 */
package ky.beeline.amediateka.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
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

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.di.Supplier;
import ky.beeline.amediateka.di.activity.ActivityModule;
import ky.beeline.amediateka.di.activity.TextActivityComponent;
import ky.beeline.amediateka.di.activity.TextComponent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.activity.base.BaseActivity;
import ky.beeline.amediateka.ui.fragment.ErrorFragment;
import ky.beeline.amediateka.ui.fragment.ListFragment;
import ky.beeline.amediateka.ui.fragment.TextFragment;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TextActivity extends BaseActivity implements Supplier {
  private static final String TAG = TextActivity.class.getSimpleName();

  @Bind(R.id.container) public FrameLayout container;
  @Bind(R.id.textActivityTitle) public TextView titleView;
  @Bind(R.id.toolbar) public Toolbar toolbar;

  public AmediaRepository repository;

  public TextComponent getComponent() {
    return component;
  }

  private TextComponent component;
  private CompositeSubscription subscriptions;
  FirebaseAnalytics analytics;
  /**
   * Null when the extra holds a code that fromCode does not know; getTextObservable turns that
   * case into an error.
   */
  private TextType textType;

  @Override protected void setupContent() {
    component = TextActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build();

    component.inject(this);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_text);
    analytics = FirebaseAnalytics.getInstance(this);

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setTitle("");
    }

    subscriptions = new CompositeSubscription();

    // A missing extra falls back to FAQ's code 1; for example, an extra of 3 gives ABOUT and an
    // extra of 7 gives null.
    textType = TextType.fromCode(getIntent().getIntExtra("text_type", TextType.FAQ.getCode()));
    titleView.setText(TextType.getTitleRes(textType));
    loadText();

    Bundle params = new Bundle();
    // The parameter uses toString, which yields lowercase names such as "faq" rather than the
    // constant names.
    params.putString("text_type", textType.toString());
    analytics.logEvent("text_view", params);

    Map<String, Object> eventAttributes = new HashMap<>();
    eventAttributes.put("text_type", textType.toString());
    YandexMetrica.reportEvent("text_view", eventAttributes);
  }

  /**
   * Each call first shows the ListFragment placeholder, then swaps in a TextFragment or an
   * ErrorFragment on the main thread.
   */
  private void loadText() {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    fragmentManager.beginTransaction().replace(R.id.container, new ListFragment()).commit();

    Subscription subscription =
        getTextObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
          @Override public void call(String result) {
            Log.d(TAG, "text loaded");
            TextFragment fragment = new TextFragment();
            fragment.setText(result);
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
            Log.d(TAG, "error loading text", error);
            // commitAllowingStateLoss is used because the failure may be delivered after the state
            // has been saved.
            fragmentManager.beginTransaction()
                .replace(R.id.container, new ErrorFragment().setMessage(getString(R.string.error_loading)))
                .commitAllowingStateLoss();
          }
        });

    subscriptions.add(subscription);
  }

  /**
   * Only picks the source and does not subscribe to it, so the caller decides the threads.
   */
  private Observable<String> getTextObservable() {
    Observable<String> result;
    // A null type becomes an error observable instead of an exception, so it reaches the same
    // ErrorFragment path as a failed load.
    if (textType == null) {
      result = Observable.error(new Exception("Unknown text type"));
    } else {
      switch (textType) {
        case FAQ:
          result = repository.loadFaq();
          break;
        case AGREEMENT:
          result = repository.loadAgreement();
          break;
        case ABOUT:
          result = repository.loadAbout();
          break;
        case RULES:
          result = repository.loadRules();
          break;
        // Covers any constant that has no case of its own above.
        default:
          result = Observable.error(new Exception("Unknown text type"));
          break;
      }
    }
    return result;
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
    loadText();
  }

  @Override public Object get() {
    return getComponent();
  }

  /**
   * Maps between the int code carried in the intent extra, the title string resource and the
   * lowercase analytics name; codes 1 to 4 match the order of declaration.
   */
  public enum TextType {
    FAQ(1), AGREEMENT(2), ABOUT(3), RULES(4);

    final int code;

    TextType(int code) {
      this.code = code;
    }

    /**
     * Returns 0 for null, since no type means no title resource is chosen.
     */
    public static int getTitleRes(TextType type) {
      int result = 0;
      if (type != null) {
        switch (type) {
          case FAQ:
            result = R.string.nav_faq;
            break;
          case AGREEMENT:
            result = R.string.nav_agreement;
            break;
          case ABOUT:
            result = R.string.nav_about;
            break;
          case RULES:
            result = R.string.nav_rules;
            break;
        }
      }
      return result;
    }

    /**
     * The inverse of getCode for 1 to 4; any other value, such as 0 or 5, returns null instead of
     * throwing.
     */
    public static TextType fromCode(int code) {
      TextType result;
      switch (code) {
        case 1:
          result = FAQ;
          break;
        case 2:
          result = AGREEMENT;
          break;
        case 3:
          result = ABOUT;
          break;
        case 4:
          result = RULES;
          break;
        default:
          result = null;
          break;
      }
      return result;
    }

    public int getCode() {
      return code;
    }

    /**
     * Switches on code rather than on the constant, returning an empty string for any code outside
     * 1 to 4.
     */
    @Override public String toString() {
      String result = "";
      switch (code) {
        case 1:
          result = "faq";
          break;
        case 2:
          result = "agreement";
          break;
        case 3:
          result = "about";
          break;
        case 4:
          result = "rules";
          break;
      }
      return result;
    }
  }
}
