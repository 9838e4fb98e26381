/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the default extractors factory of progressive media sources.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
