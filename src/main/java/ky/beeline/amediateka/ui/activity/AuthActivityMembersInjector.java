/*
 * Fills the injectable fields of an AuthActivity from Dagger providers. A component obtains the
 * injector through create and calls injectMembers on an activity instance. Seven of the eight
 * stored providers go to BaseActivityInjector's static helpers, which set the fields AuthActivity
 * inherits. The AmediaRepository provider is resolved here with get(). The constructor only stores
 * providers, so no dependency is produced until injectMembers runs.
 */
package ky.beeline.amediateka.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.ui.activity.base.BaseActivityInjector;

/**
 * Injects AuthActivity. The base activity fields go through BaseActivityInjector first, then
 * repository.
 */
public final class AuthActivityMembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<com.squareup.otto.Bus> eventBus;
  private final Provider<DataRepository> dataRepository;
  private final Provider<SharedPreferences> preferences;
  private final Provider<TelephonyManager> telephonyManager;
  private final Provider<ConnectivityManager> connectivityManager;
  private final Provider<Context> context;
  private final Provider<InputMethodManager> inputMethodManager;
  /**
   * Resolved with get() on each injectMembers call. Whether successive activities receive the same
   * AmediaRepository is up to the provider's scoping, not this class.
   */
  private final Provider<AmediaRepository> apiService;

  public AuthActivityMembersInjector(
      Provider<com.squareup.otto.Bus> eventBus,
      Provider<DataRepository> dataRepository,
      Provider<SharedPreferences> preferences,
      Provider<TelephonyManager> telephonyManager,
      Provider<ConnectivityManager> connectivityManager,
      Provider<Context> context,
      Provider<InputMethodManager> inputMethodManager,
      Provider<AmediaRepository> apiService) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint, and for apiService the failure appears later as a
    // NullPointerException on get().
    assert eventBus != null;
    this.eventBus = eventBus;  
    assert dataRepository != null;
    this.dataRepository = dataRepository;  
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
    assert apiService != null;
    this.apiService = apiService;
  }

  /**
   * Static factory returning the injector as the plain Dagger MembersInjector type, so callers
   * depend only on that interface; the argument order must match the constructor's.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<com.squareup.otto.Bus> eventBus,
      Provider<DataRepository> dataRepository,
      Provider<SharedPreferences> preferences,
      Provider<TelephonyManager> telephonyManager,
      Provider<ConnectivityManager> connectivityManager,
      Provider<Context> context,
      Provider<InputMethodManager> inputMethodManager,
      Provider<AmediaRepository> apiService) {  
      return new AuthActivityMembersInjector(eventBus, dataRepository, preferences, telephonyManager, connectivityManager, context, inputMethodManager, apiService);
  }

  @Override
  public void injectMembers(AuthActivity instance) {  
    // A null activity is rejected at once with an explicit message, before any helper touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectEventBus(instance, eventBus);  
    BaseActivityInjector.injectRepository(instance, dataRepository);  
    BaseActivityInjector.injectPreferences(instance, preferences);  
    BaseActivityInjector.injectTelephonyManager(instance, telephonyManager);  
    BaseActivityInjector.injectConnectivityManager(instance, connectivityManager);  
    BaseActivityInjector.injectContext(instance, context);  
    BaseActivityInjector.injectInputMethodManager(instance, inputMethodManager);  
    // Runs only after every inherited field has been set, and writes a field that AuthActivity
    // declares itself.
    instance.repository = apiService.get();
  }

}
