/*
 * Stand-in for the Fabric SDK (not served on Maven Central), under the short name the app calls it
 * by. Started once per process with the kits it is given; it keeps and logs them.
 */
package b.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class c_2 {

    private static final String TAG = "Fabric";

    private static c_2 instance;

    private final List<Object> kits;

    private c_2(List<Object> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    /** Starts the SDK with its kits; later calls return the started SDK. */
    public static synchronized c_2 a(Context context, Object... kits) {
        if (instance == null) {
            instance = new c_2(Arrays.asList(kits));
            Log.i(TAG, "started in " + context.getPackageName() + " with kits " + instance.kits);
        }
        return instance;
    }
}
