/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the track selections, with the information they were made from.
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelections<T> {

    /** The information the selections were made from. */
    public final T info;

    public TrackSelections(T info) {
        this.info = info;
    }
}
