/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the default bandwidth meter. The stand-in transfers nothing, so it has nothing to measure.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
