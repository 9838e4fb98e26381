/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default extractors factory of progressive media sources.
 */
package com.google.android.exoplayer2.d;

public final class c_2 {
}
