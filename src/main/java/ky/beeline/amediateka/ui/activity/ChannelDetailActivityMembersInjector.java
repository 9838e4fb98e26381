/*
 * Fills the injectable fields of a ChannelDetailActivity from Dagger providers. create builds the
 * injector, and injectMembers then sets the inherited fields through BaseActivityInjector's static
 * helpers from seven providers. The eighth provider is resolved directly into the activity.
 * Providers are kept unresolved until injectMembers runs, so building the injector has no side
 * effects.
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
 * Injects ChannelDetailActivity. The base activity fields go through BaseActivityInjector first,
 * then the subclass's repository.
 */
public final class ChannelDetailActivityMembersInjector implements MembersInjector<ChannelDetailActivity> {
  private final Provider<com.squareup.otto.Bus> eventBus;
  private final Provider<DataRepository> dataRepository;
  private final Provider<SharedPreferences> preferences;
  private final Provider<TelephonyManager> telephonyManager;
  private final Provider<ConnectivityManager> connectivityManager;
  private final Provider<Context> context;
  private final Provider<InputMethodManager> inputMethodManager;
  /**
   * Asked for a value with get() each time injectMembers runs. Whether repeated injections share
   * one AmediaRepository depends on how the provider is scoped.
   */
  private final Provider<AmediaRepository> apiService;

  public ChannelDetailActivityMembersInjector(
      Provider<com.squareup.otto.Bus> eventBus,
      Provider<DataRepository> dataRepository,
      Provider<SharedPreferences> preferences,
      Provider<TelephonyManager> telephonyManager,
      Provider<ConnectivityManager> connectivityManager,
      Provider<Context> context,
      Provider<InputMethodManager> inputMethodManager,
      Provider<AmediaRepository> apiService) {  
    // Java asserts are skipped unless assertions are enabled at runtime. A null provider can
    // therefore be stored, and the error only surfaces when injectMembers uses it.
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
   * Static factory exposing only the MembersInjector interface. The provider order matches the
   * constructor.
   */
  public static MembersInjector<ChannelDetailActivity> create(
      Provider<com.squareup.otto.Bus> eventBus,
      Provider<DataRepository> dataRepository,
      Provider<SharedPreferences> preferences,
      Provider<TelephonyManager> telephonyManager,
      Provider<ConnectivityManager> connectivityManager,
      Provider<Context> context,
      Provider<InputMethodManager> inputMethodManager,
      Provider<AmediaRepository> apiService) {  
      return new ChannelDetailActivityMembersInjector(eventBus, dataRepository, preferences, telephonyManager, connectivityManager, context, inputMethodManager, apiService);
  }

  @Override
  public void injectMembers(ChannelDetailActivity instance) {  
    // A null target fails fast with a clear message rather than inside BaseActivityInjector.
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
    // The last step, so the subclass field is written after all inherited fields are in place.
    instance.repository = apiService.get();
  }

}
