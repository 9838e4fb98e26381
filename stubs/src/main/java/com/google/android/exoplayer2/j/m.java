/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default data source factory, which reads local content itself
 * and hands network content to a base factory.
 */
package com.google.android.exoplayer2.j;

import android.content.Context;

public final class m implements f.a_2 {

    private final k bandwidthMeter;
    private final f.a_2 baseFactory;

    public m(Context context, k bandwidthMeter, f.a_2 baseFactory) {
        this.bandwidthMeter = bandwidthMeter;
        this.baseFactory = baseFactory;
    }
}
