/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the timeline of a prepared media source. The stand-in's sources load nothing, so a timeline holds
 * one window.
 */
package com.google.android.exoplayer2;

public class Timeline {

    private final boolean isSeekable;
    private final boolean isDynamic;

    public Timeline(boolean isSeekable, boolean isDynamic) {
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
    }

    /** The number of windows. */
    public int getWindowCount() {
        // Fixed at one here, whereas a library timeline reports its source's window count.
        return 1;
    }

    /** Fills the window at an index and returns it. */
    public Window getWindow(int windowIndex, Window window) {
        if (windowIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
        }
        window.isSeekable = isSeekable;
        window.isDynamic = isDynamic;
        return window;
    }

    /** A window of a timeline. */
    public static final class Window {

        /** Whether a position in the window can be sought. */
        public boolean isSeekable;

        /** Whether the window may grow, as a live stream's does. */
        public boolean isDynamic;
    }
}
