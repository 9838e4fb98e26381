/*
 * Exposes analytics event logging: getInstance obtains an instance from a Context through the
 * delegate type, and logEvent passes each event name and Bundle on to the delegate held since
 * construction.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.b.al;

/**
 * Firebase Analytics
 * 
 */
public final class FirebaseAnalytics {

	private final al a;

	public static class c_2 {
	}

	public static class Param {
		public static final String SEARCH_TERM = "search_term";
	}

	public static class Event {
		/**
		 * Can be passed as the name to logEvent, with Param.SEARCH_TERM as a key in the Bundle.
		 */
		public static final String SEARCH = "search";
	}

	public FirebaseAnalytics(al delegate) {
		com.google.android.gms.common.internal.c_2.a(delegate);
		this.a = delegate;
	}

	public static FirebaseAnalytics getInstance(Context context) {
		return al.a(context).n();
	}

	/**
	 * Logs an event
	 * 
	 * @param name
	 *            of event
	 * @param params
	 *            data
	 */
	public void logEvent(String name, Bundle params) {
		a.m().a(name, params);
	}

}
