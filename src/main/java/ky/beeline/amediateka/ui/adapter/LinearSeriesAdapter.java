/*
 * Shows series in one horizontal row and binds each item's title, check state and screen image.
 * The selection is given as a series id, and each bind checks the item whose id matches it. A tap
 * posts a SeriesSelectedEvent with the tapped series to the Otto bus and leaves the selection to
 * whoever handles that event.
 */
package ky.beeline.amediateka.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.Series;
import ky.beeline.amediateka.event.SeriesSelectedEvent;

public class LinearSeriesAdapter extends SeriesListAdapter {
    private List<Series> items;
    private final Bus bus;
    private int selectedId;
    private final Context context;

    public LinearSeriesAdapter(Context context, List<Series> items, Bus bus) {
        this.context = context;
        this.items = items;
        this.bus = bus;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The row scrolls horizontally, and false keeps the first series at the start edge instead
        // of reversing the order.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void setSelectedId(int value) {
        // This changes no views by itself, so callers need a rebind before the check marks move.
        // The default of 0 matches a series whose id is 0.
        selectedId = value;
    }

    @Override
    public void setItems(List<Series> items) {
        this.items = items;
        // The caller's list replaces the old one without copying, and all rows refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null items give a count of 0, so binding never touches a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearSeriesViewHolder seriesViewHolder = (LinearSeriesViewHolder) holder;
        // A row is checked only when its series id equals selectedId exactly.
        Series series = items.get(position);
        seriesViewHolder.bind(series, series.getId() == selectedId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LinearSeriesViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.series_item, parent, false), bus);
    }

    public static class LinearSeriesViewHolder extends RecyclerView.ViewHolder {
        private final Bus bus;
        private final ImageView screenView;
        private final TextView titleView;

        public LinearSeriesViewHolder(View itemView, Bus bus, TextView titleView, ImageView screenView) {
            super(itemView);
            this.bus = bus;
            this.titleView = titleView;
            this.screenView = screenView;
        }

        public static LinearSeriesViewHolder create(View itemView, Bus bus) {
            TextView titleView = itemView.findViewById(R.id.seriesTitle);
            ImageView screenView = itemView.findViewById(R.id.seriesScreen);
            return new LinearSeriesViewHolder(itemView, bus, titleView, screenView);
        }

        public void bind(Series series, boolean selected) {
            // The cast below requires series_item's root view to be Checkable.
            titleView.setText(series.getTitle());
            ((Checkable) itemView).setChecked(selected);

            // Picasso fills the image at the view's own size. The same placeholder drawable covers
            // both the loading state and a failed load.
            Picasso.with(screenView.getContext())
                    .load(series.getScreenUrl())
                    .placeholder(R.drawable.screen_placeholder)
                    .error(R.drawable.screen_placeholder)
                    .fit().centerCrop()
                    .into(screenView);
            // The listener is set anew on each bind because holders are reused for other series.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new SeriesSelectedEvent(series));
                }
            });
        }
    }
}
