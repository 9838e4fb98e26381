/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the DRM session manager interface.
 */
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
