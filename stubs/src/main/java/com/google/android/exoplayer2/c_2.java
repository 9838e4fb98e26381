/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the default load control. The stand-in loads nothing, so it has
 * nothing to control.
 */
package com.google.android.exoplayer2;

public final class c_2 {
}
