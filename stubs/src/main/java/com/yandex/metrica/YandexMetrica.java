/*
 * Stand-in for the AppMetrica SDK (the served SDK rejects the app's key string): it logs its
 * activation and the events reported to it.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        // This only logs and ignores the config, unlike AppMetrica, which activates the SDK with
        // the config's API key.
        Log.i(TAG, "activated for " + context.getPackageName());
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking enabled");
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, null);
    }

    /** Reports an event with its attributes (null for none). */
    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, "event " + eventName + " " + attributes);
    }
}
