/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the listener of video renderer events. The stand-in decodes nothing, so it reports no such event.
 */
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
