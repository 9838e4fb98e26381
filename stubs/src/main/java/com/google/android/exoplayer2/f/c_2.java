/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the metadata renderer, with its output. The stand-in decodes
 * nothing, so no metadata is output.
 */
package com.google.android.exoplayer2.f;

public final class c_2 {

    private c_2() {
    }

    /** Receives metadata. */
    public interface a_2 {
    }
}
