/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the track selector, with its event listener. Selections are
 * reported to the listeners on the thread of the selector's event handler.
 */
package com.google.android.exoplayer2.i;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class h<T> {

    private final Handler eventHandler;
    private final CopyOnWriteArraySet<a_2<? super T>> listeners = new CopyOnWriteArraySet<>();

    protected h(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Adds a listener of track selections. */
    public final void a(a_2<? super T> listener) {
        listeners.add(listener);
    }

    /** Selects the tracks of the prepared source and reports the selections. */
    public final void selectTracks() {
        final g<T> selections = new g<>(mapTracks());
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (a_2<? super T> listener : listeners) {
                    listener.a(selections);
                }
            }
        });
    }

    /** The information about the tracks of the prepared source. */
    protected abstract T mapTracks();

    /** Track selection events. */
    public interface a_2<T> {

        /** The track selections changed. */
        void a(g<? extends T> trackSelections);
    }
}
