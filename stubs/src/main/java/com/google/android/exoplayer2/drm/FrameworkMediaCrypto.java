/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the framework media crypto type of DRM sessions.
 */
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
}
