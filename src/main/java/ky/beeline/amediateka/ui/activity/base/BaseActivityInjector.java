/*
 * Fills the seven injected fields of a BaseActivity from Dagger providers that are handed in at
 * construction. injectMembers takes one value from each provider and assigns the fields in
 * declaration order. Each static injectX helper sets a single field from a provider the caller
 * passes in. The activity reads eventBus in onResume and onPause, so one of these paths must run
 * on the instance before it resumes.
 */
package ky.beeline.amediateka.ui.activity.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ky.beeline.amediateka.data.DataRepository;

/**
 * Auto generated injector for {@link BaseActivity}
 */
public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  /**
   * There is one provider per BaseActivity field, and get() is called on each one every time an
   * activity is injected, so whether activities share an instance depends on how each provider is
   * scoped.
   */
  private Provider<Bus> eventBusProvider;
  private Provider<DataRepository> repositoryProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<TelephonyManager> telephonyManagerProvider;
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<Context> contextProvider;
  private Provider<InputMethodManager> inputMethodManagerProvider;

  public BaseActivityInjector(Provider<Bus> eventBusProvider, Provider<DataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider, Provider<Context> contextProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.contextProvider = contextProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  /**
   * Each static helper ignores the constructor's providers, calls get() on the provider passed in
   * and overwrites whatever the field already held.
   */
  public static void injectEventBus(BaseActivity instance, Provider<Bus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
  }

  public static void injectRepository(BaseActivity instance, Provider<DataRepository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
  }

  public static void injectPreferences(BaseActivity instance, Provider<SharedPreferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
  }

  public static void injectTelephonyManager(BaseActivity instance, Provider<TelephonyManager> telephonyManagerProvider) {
        instance.telephonyManager = telephonyManagerProvider.get();
  }

  public static void injectConnectivityManager(BaseActivity instance, Provider<ConnectivityManager> connectivityManagerProvider) {
        instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectContext(BaseActivity instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
  }

  public static void injectInputMethodManager(BaseActivity instance, Provider<InputMethodManager> inputMethodManagerProvider) {
        instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity fails at once with a descriptive message rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another with no rollback: if a provider throws, the earlier fields
    // keep their new values and the later ones stay as they were.
    instance.eventBus = eventBusProvider.get();
    instance.repository = repositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.telephonyManager = telephonyManagerProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.context = contextProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }
}
