package ky.beeline.amediateka.ui.adapter;

import android.view.View;

import ky.beeline.amediateka.model.MediaFile;

// Forwards a click to the view holder that bound the media file.
final class ProgramClickForwarder implements View.OnClickListener {
    private final MediaAdapter.GridItemViewHolder owner;
    private final MediaFile item;

    private ProgramClickForwarder(MediaAdapter.GridItemViewHolder owner, MediaFile item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Each bound item gets its own listener, so a click reaches the holder together with the exact
     * item that listener was created for.
     */
    public static View.OnClickListener create(MediaAdapter.GridItemViewHolder owner, MediaFile item) {
        return new ProgramClickForwarder(owner, item);
    }

    @Override
    public void onClick(View view) {
        MediaAdapter.GridItemViewHolder.access$1500(owner, item, view);
    }
}
