/*
 * Click listener for the header's cancel button: each click posts a new ClearSearchEvent on the
 * bus held by the header view holder it was created for.
 */
package ky.beeline.amediateka.ui.adapter;

import android.view.View;

import ky.beeline.amediateka.event.ClearSearchEvent;

final class HeaderCancelListener implements View.OnClickListener {
    private final VideoAdapter.HeaderViewHolder holder;

    private HeaderCancelListener(VideoAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(VideoAdapter.HeaderViewHolder holder) {
        return new HeaderCancelListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.bus.post(new ClearSearchEvent());
    }
}
