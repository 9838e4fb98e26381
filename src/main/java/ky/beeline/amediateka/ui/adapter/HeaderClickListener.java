/*
 * Click listener for the header's display button; it only forwards each click to the given
 * ToggleCallback, which VideoAdapter supplies as an ExpandToggleListener.
 */
package ky.beeline.amediateka.ui.adapter;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
    private final VideoAdapter.ToggleCallback callback;

    private HeaderClickListener(VideoAdapter.ToggleCallback callback) {
        this.callback = callback;
    }

    public static View.OnClickListener create(VideoAdapter.ToggleCallback callback) {
        return new HeaderClickListener(callback);
    }

    @Override
    public void onClick(View v) {
        callback.onToggleClick();
    }
}
