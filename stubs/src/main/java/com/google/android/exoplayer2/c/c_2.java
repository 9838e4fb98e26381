/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the DRM session manager interface.
 */
package com.google.android.exoplayer2.c;

public interface c_2<T> {
}
