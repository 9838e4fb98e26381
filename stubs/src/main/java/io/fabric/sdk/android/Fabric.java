/*
 * Stand-in for the Fabric SDK (not served on Maven Central). Started once per process with
 * the kits it is given; it keeps and logs them.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static final String TAG = "Fabric";

    private static Fabric instance;

    private final List<Object> kits;

    private Fabric(List<Object> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    /** Starts the SDK with its kits; later calls return the started SDK. */
    public static synchronized Fabric with(Context context, Object... kits) {
        if (instance == null) {
            // Kits are only stored and never initialized, unlike Fabric, which starts each kit.
            instance = new Fabric(Arrays.asList(kits));
            Log.i(TAG, "started in " + context.getPackageName() + " with kits " + instance.kits);
        }
        return instance;
    }
}
