/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the data source, with its factory.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Makes data sources. */
    interface Factory {
    }
}
