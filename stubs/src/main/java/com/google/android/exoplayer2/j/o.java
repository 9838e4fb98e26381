/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default HTTP data source factory.
 */
package com.google.android.exoplayer2.j;

public final class o implements q.a_2 {

    private final String userAgent;
    private final k bandwidthMeter;

    public o(String userAgent, k bandwidthMeter) {
        this.userAgent = userAgent;
        this.bandwidthMeter = bandwidthMeter;
    }
}
