/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the track selector, with its event listener. Selections are reported to the listeners on the
 * thread of the selector's event handler.
 */
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class TrackSelector<T> {

    private final Handler eventHandler;
    private final CopyOnWriteArraySet<EventListener<? super T>> listeners = new CopyOnWriteArraySet<>();

    protected TrackSelector(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Adds a listener of track selections. */
    public final void addListener(EventListener<? super T> listener) {
        listeners.add(listener);
    }

    /** Selects the tracks of the prepared source and reports the selections. */
    public final void selectTracks() {
        // Selections come from mapTracks alone, with no renderer capabilities or track groups,
        // unlike the library's selectTracks.
        final TrackSelections<T> selections = new TrackSelections<>(mapTracks());
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener<? super T> listener : listeners) {
                    listener.onTrackSelectionsChanged(selections);
                }
            }
        });
    }

    /** The information about the tracks of the prepared source. */
    protected abstract T mapTracks();

    /** Track selection events. */
    public interface EventListener<T> {

        /** The track selections changed. */
        void onTrackSelectionsChanged(TrackSelections<? extends T> trackSelections);
    }
}
