/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the HTTP data source, with its factory.
 */
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    /** Makes HTTP data sources. */
    interface Factory extends DataSource.Factory {
    }
}
