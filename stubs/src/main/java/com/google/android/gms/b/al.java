/*
 * Stand-in for the Google Play services measurement service that FirebaseAnalytics calls (not
 * served on Maven Central), under the short name the app calls it by. One per process: it gives
 * the process's FirebaseAnalytics and keeps and logs the events it is given.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * A single instance per process; a ignores its Context, and events only reach an in-memory list
 * and the log.
 */
public final class al {

    private static final String TAG = "FirebaseAnalytics";

    private static al instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private FirebaseAnalytics analytics;

    private al() {
    }

    /** The service of the process. */
    public static synchronized al a(Context context) {
        if (instance == null) {
            instance = new al();
        }
        return instance;
    }

    /** The FirebaseAnalytics that logs through this service. */
    public synchronized FirebaseAnalytics n() {
        if (analytics == null) {
            analytics = new FirebaseAnalytics(this);
        }
        return analytics;
    }

    /** The event log of this service. */
    public al m() {
        return this;
    }

    /** Logs an event with its parameters (null for none). */
    public synchronized void a(String name, Bundle params) {
        events.add(Pair.create(name, params));
        Log.d(TAG, "event " + name + " " + params);
    }
}
