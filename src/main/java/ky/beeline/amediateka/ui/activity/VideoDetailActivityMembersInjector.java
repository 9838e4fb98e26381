/*
 * Sets the injected fields of a VideoDetailActivity from eight providers stored by the
 * constructor. The injector is made once through create or the constructor, and injectMembers is
 * then called for each activity. It hands seven providers to the static BaseActivityInjector
 * setters for the base-activity fields, then fills repository by calling viewModelProvider.get()
 * itself. The providers are held instead of their values, so every injection asks them again, and
 * each provider decides whether it returns a new or a shared object.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.ui.activity.base.BaseActivityInjector;

public final class VideoDetailActivityMembersInjector
    implements MembersInjector<VideoDetailActivity> {
  private final Provider<Bus> eventBus;

  /**
   * Gives the base-activity repository setter its DataRepository; viewModelProvider separately
   * gives the activity's AmediaRepository field.
   */
  private final Provider<DataRepository> apiService;

  private final Provider<SharedPreferences> preferences;

  private final Provider<TelephonyManager> telephonyManager;

  private final Provider<ConnectivityManager> connectivityManager;

  private final Provider<Context> context;

  private final Provider<InputMethodManager> inputMethodManager;

  private final Provider<AmediaRepository> viewModelProvider;

  /**
   * A null provider trips these asserts only when assertions are enabled; otherwise it is stored
   * and fails later, inside injectMembers.
   */
  public VideoDetailActivityMembersInjector(
      Provider<Bus> eventBus,
      Provider<DataRepository> apiService,
      Provider<SharedPreferences> preferences,
      Provider<TelephonyManager> telephonyManager,
      Provider<ConnectivityManager> connectivityManager,
      Provider<Context> context,
      Provider<InputMethodManager> inputMethodManager,
      Provider<AmediaRepository> viewModelProvider) {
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
   * Static factory equal to the constructor; because no two provider types are the same, passing
   * arguments in the wrong order does not compile.
   */
  public static MembersInjector<VideoDetailActivity> create(
      Provider<Bus> eventBus,
      Provider<DataRepository> apiService,
      Provider<SharedPreferences> preferences,
      Provider<TelephonyManager> telephonyManager,
      Provider<ConnectivityManager> connectivityManager,
      Provider<Context> context,
      Provider<InputMethodManager> inputMethodManager,
      Provider<AmediaRepository> viewModelProvider) {
    return new VideoDetailActivityMembersInjector(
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
  public void injectMembers(VideoDetailActivity instance) {
    // Throws for a null activity before any provider's get() has run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The setters are passed providers rather than values, so BaseActivityInjector decides when
    // each of these seven is read.
    BaseActivityInjector.injectEventBus(instance, eventBus);
    BaseActivityInjector.injectRepository(instance, apiService);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectTelephonyManager(instance, telephonyManager);
    BaseActivityInjector.injectConnectivityManager(instance, connectivityManager);
    BaseActivityInjector.injectContext(instance, context);
    BaseActivityInjector.injectInputMethodManager(instance, inputMethodManager);
    // The AmediaRepository source fills repository last, after every base-activity field has been
    // set.
    instance.repository = viewModelProvider.get();
  }
}
