/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the listener of video renderer events. The stand-in decodes
 * nothing, so it reports no such event.
 */
package com.google.android.exoplayer2.l;

public interface e_2 {
}
