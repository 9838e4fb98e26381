/*
 * Flattens days of program slots into one list. Each day that has at least one slot becomes a
 * header row followed by one row per slot. Days whose slot list is null or empty produce no rows
 * at all. getItemCount, getItemViewType and onBindViewHolder walk the days the same way, keeping a
 * running offset, so a position always maps to the same day and slot. For example, days A with 2
 * slots, B with none and C with 1 give 5 rows: 0 is A's header, 1 and 2 are A's slots, 3 is C's
 * header and 4 is C's slot.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.ProgramSlot;
import ky.beeline.amediateka.model.TitledGroup;
import ky.beeline.amediateka.util.StringUtils;
import ky.beeline.amediateka.util.ViewUtils;

public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TitledGroup> days;

    public ProgramAdapter(List<TitledGroup> days) {
        // A null list becomes an empty one, so the loops below can call size without checking. A
        // non-null list is kept by reference.
        this.days = days == null ? new ArrayList<>() : days;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < days.size(); i++) {
            List<ProgramSlot> items = days.get(i).getItems();
            if (items != null && items.size() > 0) {
                count++; // для дня недели
                count += items.size(); // для слотов
            }
        }

        return count;
    }

    // 0 is a day header, 1 is a program slot
    @Override
    public int getItemViewType(int position) {
        // After each non-empty day, offset is the position of the next header. In the example
        // above, position 3 meets offset 3 after day A and so returns 0.
        int offset = 0;
        for (int i = 0; i < days.size(); i++) {
            List<ProgramSlot> items = days.get(i).getItems();
            if (items != null && items.size() > 0) {
                if (position == offset) {
                    return 0;
                }
                offset++;

                if (position >= offset && position < items.size() + offset) {
                    return 1;
                }
                offset += items.size();
            }
        }

        // A position past every day falls through to the slot type.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows from getItemViewType, so the casts below match as long as
        // both methods skip the same empty days.
        int offset = 0;
        for (int i = 0; i < days.size(); i++) {
            List<ProgramSlot> items = days.get(i).getItems();
            if (items != null && items.size() > 0) {
                if (position == offset) {
                    ((DayViewHolder)holder).bind(days.get(i).getName());
                }
                offset++;

                // The slot index is the position minus the offset past this day's header. For
                // example, position 4 after A's 3 rows and C's header gives offset 4 and index 0.
                if (position >= offset && position < items.size() + offset) {
                    ((SlotViewHolder)holder).bind(items.get(position - offset));
                }
                offset += items.size();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0
                ? new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.program_item_day, parent, false))
                : new SlotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.program_item_slot, parent, false));
    }

    /**
     * The root view of program_item_day is cast to TextView in bind, so it must be one.
     */
    private class DayViewHolder extends RecyclerView.ViewHolder {
        DayViewHolder(View itemView) {
            super(itemView);
        }

        void bind(String day) {
            ((TextView) itemView).setText(day);
        }
    }

    private class SlotViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView propView;
        private final TextView descriptionView;
        private final TextView timeView;

        SlotViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.slot_time);
            titleView = view.findViewById(R.id.slot_title);
            propView = view.findViewById(R.id.slot_prop);
            descriptionView = view.findViewById(R.id.slot_description);
        }

        void bind(ProgramSlot slot) {
            timeView.setText(slot.getTime());
            titleView.setText(slot.getTitle());
            // Season, episode, genre and year are joined with a comma and a space into a single
            // properties line.
            String prop = StringUtils.join(", ", new String[]{slot.getSeason(), slot.getEpisode(), slot.getGenre(), slot.getYear()});
            propView.setText(prop);
            // TextUtils.isEmpty treats null and the empty string alike. The same test decides
            // setGone for the description below.
            ViewUtils.setGone(propView, TextUtils.isEmpty(prop));
            descriptionView.setText(slot.getDescription());
            ViewUtils.setGone(descriptionView, TextUtils.isEmpty(slot.getDescription()));
        }
    }
}
