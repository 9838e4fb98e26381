/*
 * Shows series as a grid and binds each cell's title, check state and screen image. The column
 * count comes from a resource integer. Callers supply the list through the constructor or setItems
 * and mark one series by id. Tapping a cell posts a SeriesSelectedEvent for that series on the
 * shared Otto bus, and the adapter never changes its own selection.
 */
package ky.beeline.amediateka.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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

public class GridSeriesAdapter extends SeriesListAdapter {
    private List<Series> items;
    private final Bus bus;
    private int selectedId;
    private final Context context;

    public GridSeriesAdapter(Context context, List<Series> items, Bus bus) {
        this.context = context;
        this.items = items;
        this.bus = bus;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The column count is read from resources, so it can vary with device configuration. Each
        // item takes one span, so with 3 columns seven series fill rows of 3, 3 and 1.
        int spanCount = context.getResources().getInteger(R.integer.series_column_count);
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        return layoutManager;
    }

    @Override
    public void setSelectedId(int value) {
        // Only stores the id, and rows show the new check state when they are next bound. The
        // field starts at 0, so a series whose id is 0 shows as checked until this is called.
        selectedId = value;
    }

    @Override
    public void setItems(List<Series> items) {
        this.items = items;
        // The list is kept by reference, and every row is rebound because no finer change
        // notifications are sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridSeriesViewHolder seriesViewHolder = (GridSeriesViewHolder) holder;
        Series series = items.get(position);
        seriesViewHolder.bind(series, series.getId() == selectedId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GridSeriesViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.series_item, parent, false), bus);
    }

    public static class GridSeriesViewHolder extends RecyclerView.ViewHolder {
        private final Bus bus;
        private final ImageView screenView;
        private final TextView titleView;

        public GridSeriesViewHolder(View itemView, Bus bus, TextView titleView, ImageView screenView) {
            super(itemView);
            this.bus = bus;
            this.titleView = titleView;
            this.screenView = screenView;
        }

        public static GridSeriesViewHolder create(View itemView, Bus bus) {
            TextView titleView = itemView.findViewById(R.id.seriesTitle);
            ImageView screenView = itemView.findViewById(R.id.seriesScreen);
            return new GridSeriesViewHolder(itemView, bus, titleView, screenView);
        }

        public void bind(Series series, boolean selected) {
            // The root view of series_item must implement Checkable, or the cast on the next line
            // throws ClassCastException.
            titleView.setText(series.getTitle());
            ((Checkable) itemView).setChecked(selected);

            // The placeholder shows while the image loads and stays if the load fails. fit and
            // centerCrop scale the image to the view's bounds and crop the overflow.
            Picasso.with(screenView.getContext())
                    .load(series.getScreenUrl())
                    .placeholder(R.drawable.screen_placeholder)
                    .error(R.drawable.screen_placeholder)
                    .fit().centerCrop()
                    .into(screenView);
            // The listener is replaced on every bind, so a recycled holder posts the series it now
            // shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new SeriesSelectedEvent(series));
                }
            });
        }
    }
}
