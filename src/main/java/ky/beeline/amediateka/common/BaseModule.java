/*
 * Gives the modules that extend it one static lookup of an Android system service by name,
 * returned untyped.
 */
package ky.beeline.amediateka.common;

import android.content.Context;

/**
 * Base of the Dagger modules: looks up system services by name.
 */
public class BaseModule {

    /**
     * The service registered under name, or null when there is none; the caller casts it.
     */
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
