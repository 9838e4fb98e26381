/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the metadata renderer, with its output. The stand-in decodes nothing, so no metadata is output.
 */
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {

    private MetadataRenderer() {
    }

    /** Receives metadata. */
    public interface Output {
    }
}
