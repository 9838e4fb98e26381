/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default bandwidth meter. The stand-in transfers nothing, so
 * it has nothing to measure.
 */
package com.google.android.exoplayer2.j;

public final class k {
}
