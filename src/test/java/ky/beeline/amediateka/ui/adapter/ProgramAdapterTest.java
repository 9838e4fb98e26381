/*
 * Tests how ProgramAdapter flattens days and their program slots into one list. Each group with
 * slots adds a header row of type 0 followed by one row of type 1 per slot, while a group with an
 * empty or null slot list adds nothing. The test then creates and binds a holder for every
 * position and compares the texts shown, which shows that null or empty slot fields leave no text
 * in the row.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.model.ProgramSlot;
import ky.beeline.amediateka.model.TitledGroup;

import static org.junit.Assert.assertEquals;

public class ProgramAdapterTest extends AppTestBase {

    private static ProgramSlot slot(String time, String description, String... props) {
        // The second field is always "Show " plus the time; props needs at least four values, or
        // props[3] throws.
        return new ProgramSlot(time, "Show " + time, description, props[0], props[1], props[2], props[3]);
    }

    @Test
    public void daysAndSlotsTakeTheirPositions() {
        ProgramAdapter adapter = new ProgramAdapter(Arrays.asList(
                new TitledGroup("Mon", Arrays.asList(slot("08:00", "News", null, null, "Новости", ""),
                        slot("09:00", "", "1", "2", null, "2019"))),
                new TitledGroup("Tue", new ArrayList<>()),
                new TitledGroup("Wed", null),
                new TitledGroup("Thu", Arrays.asList(slot("10:00", "A", "", "", "", ""),
                        slot("11:00", "B", "", "", "", ""), slot("12:00", "C", "", "", "", "")))));
        // Mon gives 1 + 2 rows, Tue and Wed give none, and Thu gives 1 + 3, which makes 7.
        assertEquals(7, adapter.getItemCount());
        int[] types = new int[7];
        for (int i = 0; i < 7; i++) types[i] = adapter.getItemViewType(i);
        assertEquals("[0, 1, 1, 0, 1, 1, 1]", Arrays.toString(types));

        List<String> rows = new ArrayList<>();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 7; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, types[i]);
            adapter.onBindViewHolder(holder, i);
            rows.add(texts(holder.itemView).toString());
        }
        // The description comes after the four props, and null or empty fields show nothing, so
        // the 09:00 row lacks both its description and its third prop.
        assertEquals(Arrays.asList("[Mon]", "[08:00, Show 08:00, Новости, News]", "[09:00, Show 09:00, 1, 2, 2019]",
                "[Thu]", "[10:00, Show 10:00, A]", "[11:00, Show 11:00, B]", "[12:00, Show 12:00, C]"), rows);
    }
}
