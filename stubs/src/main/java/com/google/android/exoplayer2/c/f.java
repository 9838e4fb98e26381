/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the framework media crypto type of DRM sessions.
 */
package com.google.android.exoplayer2.c;

public final class f {
}
