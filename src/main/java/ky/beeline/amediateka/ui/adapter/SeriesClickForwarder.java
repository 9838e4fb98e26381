/*
 * Wraps a list item holder and a media file into a click listener. Each click calls the static
 * onItemClick of VideoAdapter.ListItemViewHolder with that holder, the file and the clicked view.
 */
package ky.beeline.amediateka.ui.adapter;

import android.view.View;

import ky.beeline.amediateka.model.MediaFile;

// Forwards a click to the view holder that bound the media file.
final class SeriesClickForwarder implements View.OnClickListener {
    private final VideoAdapter.ListItemViewHolder owner;
    private final MediaFile item;

    /**
     * The constructor is private, so new listeners come only through create.
     */
    private SeriesClickForwarder(VideoAdapter.ListItemViewHolder owner, MediaFile item) {
        this.owner = owner;
        this.item = item;
    }

    public static View.OnClickListener create(VideoAdapter.ListItemViewHolder owner, MediaFile item) {
        return new SeriesClickForwarder(owner, item);
    }

    @Override
    public void onClick(View view) {
        VideoAdapter.ListItemViewHolder.onItemClick(owner, item, view);
    }
}
