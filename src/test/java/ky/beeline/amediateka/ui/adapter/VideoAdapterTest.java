/*
 * Tests VideoAdapter's positions and grid spans for three videos: a header at position 0, one row
 * per video, and a footer at the end. The header and footer span both grid columns, while grid
 * items take one. Turning gridMode off and hiding the footer change the view types and the count
 * without building a new adapter.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ky.beeline.amediateka.AppTestBase;
import ky.beeline.amediateka.model.MediaFile;

import static org.junit.Assert.assertEquals;

public class VideoAdapterTest extends AppTestBase {

    @Test
    public void headerFooterAndSpans() {
        List<MediaFile> items = new ArrayList<>();
        // Only the id and the title differ between the videos; all other fields are zero, empty or
        // false.
        for (int id = 1; id <= 3; id++) items.add(new MediaFile(id, "v" + id, 0, 0, 0, "", "", "", 0, "", "", false));
        VideoAdapter adapter = new VideoAdapter(new Bus(), items, VideoAdapter.ListMode.GENERIC);
        // The lookup is taken once, yet it gives span 2 after gridMode is turned off below, so it
        // reads the adapter's state on each call.
        GridLayoutManager.SpanSizeLookup spans =
                adapter.createSpanLayoutManager(RuntimeEnvironment.getApplication()).getSpanSizeLookup();

        assertEquals(5, adapter.getItemCount());
        int[] types = {1, 2, 2, 2, 4}; // header, grid items, footer
        int[] spanSizes = {2, 1, 1, 1, 2};
        for (int position = 0; position < 5; position++) {
            assertEquals(types[position], adapter.getItemViewType(position));
            assertEquals(spanSizes[position], spans.getSpanSize(position));
        }

        // With gridMode off, a video row has type 3 and spans both columns.
        adapter.gridMode = false;
        assertEquals(3, adapter.getItemViewType(2));
        assertEquals(2, spans.getSpanSize(2));

        adapter.setFooterHidden(true);
        // Hiding the footer removes one position, so the last position, 3, is now the third video.
        assertEquals(4, adapter.getItemCount());
        assertEquals(3, adapter.getItemViewType(3));
    }
}
