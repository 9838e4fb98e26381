/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the player view. It shows nothing of the player it is given, as the stand-in player decodes
 * nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerView extends FrameLayout {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The body is empty here: the player is neither attached nor shown, unlike the library view.
     */
    public void setPlayer(SimpleExoPlayer player) {
    }
}
