/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the timeline of a prepared media source. The stand-in's sources
 * load nothing, so a timeline holds one window.
 */
package com.google.android.exoplayer2;

public class q {

    private final boolean isSeekable;
    private final boolean isDynamic;

    public q(boolean isSeekable, boolean isDynamic) {
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
    }

    /** The number of windows. */
    public int a() {
        return 1;
    }

    /** Fills the window at an index and returns it. */
    public b_2 a(int windowIndex, b_2 window) {
        if (windowIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
        }
        window.d = isSeekable;
        window.e = isDynamic;
        return window;
    }

    /** A window of a timeline. */
    public static final class b_2 {

        /** Whether a position in the window can be sought. */
        public boolean d;

        /** Whether the window may grow, as a live stream's does. */
        public boolean e;
    }
}
