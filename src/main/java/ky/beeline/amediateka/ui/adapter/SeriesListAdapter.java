/*
 * Base type for series adapters. It lets callers replace the list, mark a series id as selected
 * and get a matching layout manager.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import ky.beeline.amediateka.model.Series;

public abstract class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setItems(List<Series> items);
    public abstract void setSelectedId(int value);
    public abstract RecyclerView.LayoutManager createLayoutManager();
}
