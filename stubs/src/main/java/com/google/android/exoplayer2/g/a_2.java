/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the listener of media source load events. The stand-in's sources
 * load nothing, so they report no such event.
 */
package com.google.android.exoplayer2.g;

public interface a_2 {
}
