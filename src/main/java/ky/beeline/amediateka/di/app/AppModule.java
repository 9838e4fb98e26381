/*
 * Supplies application-scoped Android objects, all built from the one application passed in at
 * construction: the application itself, its application context, the default shared preferences,
 * and two system services fetched through the base module's helper.
 */
package ky.beeline.amediateka.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.common.BaseModule;

public class AppModule extends BaseModule {

    private final LpiApplication application;

    public AppModule(LpiApplication application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    /**
     * Reads the default preferences of the given context again on every call, so repeat calls stay
     * cheap only if the caller caches the result.
     */
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the application context, not an activity, so objects built from it are tied to the
     * app's lifetime.
     */
    Context provideContext() {
        return application.getApplicationContext();
    }

    TelephonyManager provideTelephonyManager(Context context) {
        // The helper's result is cast, so a value of any other type would throw ClassCastException
        // here.
        return (TelephonyManager) getSystemService(context, Context.TELEPHONY_SERVICE);
    }

    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) getSystemService(context, Context.CONNECTIVITY_SERVICE);
    }
}
