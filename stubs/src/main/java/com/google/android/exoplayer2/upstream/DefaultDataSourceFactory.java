/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the default data source factory, which reads local content itself and hands network content to a
 * base factory.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final DefaultBandwidthMeter bandwidthMeter;
    private final DataSource.Factory baseFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
            DataSource.Factory baseFactory) {
        // The context is ignored, and the meter and base factory are only stored; this factory
        // makes no sources.
        this.bandwidthMeter = bandwidthMeter;
        this.baseFactory = baseFactory;
    }
}
