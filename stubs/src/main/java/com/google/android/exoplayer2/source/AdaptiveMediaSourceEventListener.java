/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the listener of media source load events. The stand-in's sources load nothing, so they report no
 * such event.
 */
package com.google.android.exoplayer2.source;

public interface AdaptiveMediaSourceEventListener {
}
