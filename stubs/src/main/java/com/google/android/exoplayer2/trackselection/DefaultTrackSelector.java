/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the default track selector.
 */
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

public final class DefaultTrackSelector extends MappingTrackSelector {

    private final AdaptiveVideoTrackSelection.Factory adaptiveVideoTrackSelectionFactory;

    public DefaultTrackSelector(Handler eventHandler,
            AdaptiveVideoTrackSelection.Factory adaptiveVideoTrackSelectionFactory) {
        super(eventHandler);
        // The adaptive factory is kept but never read; tracks are mapped by the base class alone.
        this.adaptiveVideoTrackSelectionFactory = adaptiveVideoTrackSelectionFactory;
    }
}
