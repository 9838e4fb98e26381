/*
 * Lists the app-wide objects the root component exposes to dependent components: the context,
 * preferences, two system services, a Bus, and the two repositories. It also gives one injection
 * entry point for the application object.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.squareup.otto.Bus;

import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;

public interface AppComponent {
    Context getContext();
    void inject(LpiApplication application);
    SharedPreferences getSharedPreferences();
    TelephonyManager getTelephonyManager();
    /**
     * Returns a Bus, which the network module fills with its image loader.
     */
    Bus getImageLoader();
    ConnectivityManager getConnectivityManager();
    DataRepository getPreferencesStore();

    AmediaRepository getRepository();
}
