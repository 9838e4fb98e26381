/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the default load control. The stand-in loads nothing, so it has nothing to control.
 */
package com.google.android.exoplayer2;

/**
 * Empty here; ExoPlayer's real class implements LoadControl.
 */
public final class DefaultLoadControl {
}
