/*
 * Lists seasons by name and checks the one whose name equals selectedName. A tap posts a
 * SeasonSelectedEvent for that season on the Otto bus, and getSelectedSeason lets callers look up
 * the checked season object.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.NamedGroup;
import ky.beeline.amediateka.event.SeasonSelectedEvent;

/**
 * Selection is matched by season name (selectedName) rather than by position.
 */
public class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NamedGroup> seasons;
    private final Bus bus;
    private String selectedName;

    public SeasonAdapter(List<NamedGroup> items, Bus bus) {
        this.seasons = items;
        this.bus = bus;
    }

    /**
     * Returns null when no season name equals selectedName, including while selectedName is unset.
     */
    public NamedGroup getSelectedSeason() {
        // Scans in list order and returns the first name match. Duplicate names therefore resolve
        // to the earliest season.
        for (NamedGroup season : seasons) {
            if (season.getName().equals(selectedName)) {
                return season;
            }
        }
        return null;
    }

    public void setSelectedName(String value) {
        // Stores the name only, so rows change their check state on their next bind.
        selectedName = value;
    }

    @Override
    public int getItemCount() {
        // A null season list shows no rows.
        return seasons == null ? 0 : seasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
        NamedGroup season = seasons.get(position);
        // Names are compared with equals, so case and spacing must match exactly. An unset
        // selectedName checks no row.
        seasonViewHolder.bind(season, season.getName().equals(selectedName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SeasonViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.season_item, parent, false), bus);
    }

    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        private final Bus bus;
        private final TextView titleView;

        public SeasonViewHolder(View itemView, Bus bus, TextView titleView) {
            super(itemView);
            this.bus = bus;
            this.titleView = titleView;
        }

        public static SeasonViewHolder create(View itemView, Bus bus) {
            TextView titleView = itemView.findViewById(R.id.seasonTitle);
            return new SeasonViewHolder(itemView, bus, titleView);
        }

        public void bind(NamedGroup season, boolean selected) {
            // The root view of season_item must be Checkable for the cast below.
            titleView.setText(season.getName());
            ((Checkable) itemView).setChecked(selected);

            // The listener is reset on each bind so a reused holder posts the season it currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new SeasonSelectedEvent(season));
                }
            });
        }
    }
}
