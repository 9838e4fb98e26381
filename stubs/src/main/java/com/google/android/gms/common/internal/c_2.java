/*
 * Stand-in for the Google Play services preconditions that FirebaseAnalytics calls (not served on
 * Maven Central), under the short name the app calls it by.
 */
package com.google.android.gms.common.internal;

public final class c_2 {

    private c_2() {
    }

    /** Returns the reference; throws NullPointerException for null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
