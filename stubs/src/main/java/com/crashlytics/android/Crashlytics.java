/*
 * Stand-in for the Crashlytics kit of the Fabric SDK (not served on Maven Central). It
 * reports no crashes anywhere.
 */
package com.crashlytics.android;

/**
 * Unlike the real Crashlytics class, this stub has no logging methods.
 */
public final class Crashlytics {

    @Override
    public String toString() {
        return "Crashlytics";
    }
}
