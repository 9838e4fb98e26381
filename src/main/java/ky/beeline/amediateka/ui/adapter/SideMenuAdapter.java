/*
 * Shows side menu entries, each with a title and a check state taken from the entry itself. A tap
 * posts a MenuItemSelectedEvent with the entry on the Otto bus. Selection lives in each
 * MenuItem2's isSelected, so the adapter keeps no selection state of its own.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.event.MenuItemSelectedEvent;
import ky.beeline.amediateka.ui.SideMenu;

public class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SideMenu.MenuItem2> items;
    private final Bus bus;

    public SideMenuAdapter(List<SideMenu.MenuItem2> items, Bus bus) {
        this.items = items;
        this.bus = bus;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SideMenuViewHolder sidemenuViewHolder = (SideMenuViewHolder) holder;
        SideMenu.MenuItem2 item = items.get(position);
        // The holder cast matches because onCreateViewHolder builds only SideMenuViewHolder.
        sidemenuViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SideMenuViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.sidemenu_item, parent, false), bus);
    }

    public static class SideMenuViewHolder extends RecyclerView.ViewHolder {
        private final Bus bus;
        private final TextView titleView;
        private final ImageView iconView;

        public SideMenuViewHolder(View itemView, Bus bus, TextView titleView, ImageView iconView) {
            super(itemView);
            this.bus = bus;
            this.titleView = titleView;
            this.iconView = iconView;
        }

        public static SideMenuViewHolder create(View itemView, Bus bus) {
            // Both views are found once when the holder is created and reused on every bind.
            TextView titleView = itemView.findViewById(R.id.sideTitle);
            ImageView iconView = itemView.findViewById(R.id.sideIconImage);
            return new SideMenuViewHolder(itemView, bus, titleView, iconView);
        }

        public void bind(SideMenu.MenuItem2 item) {
            titleView.setText(item.getTitle());
            ((Checkable) itemView).setChecked(item.isSelected());
            // The listener is set again on each bind, so a recycled row posts the entry it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new MenuItemSelectedEvent(item));
                }
            });
        }
    }
}
