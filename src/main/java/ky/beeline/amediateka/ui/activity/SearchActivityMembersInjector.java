package ky.beeline.amediateka.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import com.b.a.b_2;
import ky.beeline.amediateka.auth.AuthRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.ui.activity.base.BaseActivityInjector;

/**
 * Sets the fields of a SearchActivity: the seven base-activity fields through
 * BaseActivityInjector, then the activity's own repository field.
 */
public final class SearchActivityMembersInjector
    implements a.a_2<SearchActivity> {
  private final javax.a.a_2<b_2> eventBus;

  private final javax.a.a_2<DataRepository> apiService;

  private final javax.a.a_2<SharedPreferences> preferences;

  private final javax.a.a_2<TelephonyManager> telephonyManager;

  private final javax.a.a_2<ConnectivityManager> connectivityManager;

  private final javax.a.a_2<Context> context;

  private final javax.a.a_2<InputMethodManager> inputMethodManager;

  private final javax.a.a_2<AuthRepository> viewModelProvider;

  public SearchActivityMembersInjector(
      javax.a.a_2<b_2> eventBus,
      javax.a.a_2<DataRepository> apiService,
      javax.a.a_2<SharedPreferences> preferences,
      javax.a.a_2<TelephonyManager> telephonyManager,
      javax.a.a_2<ConnectivityManager> connectivityManager,
      javax.a.a_2<Context> context,
      javax.a.a_2<InputMethodManager> inputMethodManager,
      javax.a.a_2<AuthRepository> viewModelProvider) {
    // These asserts only run when assertions are enabled; otherwise a null source is stored as is
    // and nothing in the constructor rejects it.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert apiService != null;
    this.apiService = apiService;
    assert preferences != null;
    this.preferences = preferences;
    assert telephonyManager != null;
    this.telephonyManager = telephonyManager;
    assert connectivityManager != null;
    this.connectivityManager = connectivityManager;
    assert context != null;
    this.context = context;
    assert inputMethodManager != null;
    this.inputMethodManager = inputMethodManager;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory taking the arguments in constructor order; it adds no checks beyond the
   * constructor's asserts.
   */
  public static a.a_2<SearchActivity> create(
      javax.a.a_2<b_2> eventBus,
      javax.a.a_2<DataRepository> apiService,
      javax.a.a_2<SharedPreferences> preferences,
      javax.a.a_2<TelephonyManager> telephonyManager,
      javax.a.a_2<ConnectivityManager> connectivityManager,
      javax.a.a_2<Context> context,
      javax.a.a_2<InputMethodManager> inputMethodManager,
      javax.a.a_2<AuthRepository> viewModelProvider) {
    return new SearchActivityMembersInjector(
        eventBus,
        apiService,
        preferences,
        telephonyManager,
        connectivityManager,
        context,
        inputMethodManager,
        viewModelProvider);
  }

  @Override
  public void a(SearchActivity instance) {
    // A null activity is rejected before any field is written, so an injection never stops
    // halfway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectEventBus(instance, eventBus);
    BaseActivityInjector.injectApiService(instance, apiService);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectTelephonyManager(instance, telephonyManager);
    BaseActivityInjector.injectConnectivityManager(instance, connectivityManager);
    BaseActivityInjector.injectContext(instance, context);
    BaseActivityInjector.injectInputMethodManager(instance, inputMethodManager);
    // The AuthRepository source fills repository last, after every base-activity field has been
    // set.
    instance.repository = viewModelProvider.a();
  }
}
