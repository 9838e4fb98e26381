/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the HTTP data source, with its factory.
 */
package com.google.android.exoplayer2.j;

public interface q extends f {

    /** Makes HTTP data sources. */
    interface a_2 extends f.a_2 {
    }
}
