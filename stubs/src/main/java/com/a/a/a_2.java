/*
 * Stand-in for the Crashlytics kit of the Fabric SDK (not served on Maven Central), under the short
 * name the app calls it by. It reports no crashes anywhere.
 */
package com.a.a;

public final class a_2 {

    @Override
    public String toString() {
        return "Crashlytics";
    }
}
