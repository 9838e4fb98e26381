/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the track selections, with the information they were made from.
 */
package com.google.android.exoplayer2.i;

public final class g<T> {

    /** The information the selections were made from. */
    public final T a;

    public g(T info) {
        a = info;
    }
}
