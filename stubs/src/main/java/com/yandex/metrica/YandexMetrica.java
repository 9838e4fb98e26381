/*
 * Stand-in for the AppMetrica SDK (the served SDK rejects the app's key string): it keeps its
 * configuration and the events reported to it, and logs them.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private static final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();
    private static YandexMetricaConfig config;
    private static boolean activityAutoTracking;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
        Log.i(TAG, "activated for " + context.getPackageName());
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
        Log.i(TAG, "activity auto tracking enabled");
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, null);
    }

    /** Reports an event with its attributes (null for none). */
    public static synchronized void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(Pair.create(eventName, attributes));
        Log.d(TAG, "event " + eventName + " " + attributes);
    }

    /** The events reported so far, oldest first. */
    public static synchronized List<Pair<String, Map<String, Object>>> getReportedEvents() {
        return new ArrayList<>(events);
    }
}
