/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the data source, with its factory.
 */
package com.google.android.exoplayer2.j;

public interface f {

    /** Makes data sources. */
    interface a_2 {
    }
}
