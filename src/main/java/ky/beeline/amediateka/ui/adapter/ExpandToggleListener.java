/*
 * Flips the adapter's package-visible gridMode and calls notifyDataSetChanged, so the RecyclerView
 * asks again for the view types and span sizes that depend on that flag.
 */
package ky.beeline.amediateka.ui.adapter;

final class ExpandToggleListener implements VideoAdapter.ToggleCallback {
    private final VideoAdapter adapter;

    private ExpandToggleListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    public static VideoAdapter.ToggleCallback create(VideoAdapter adapter) {
        return new ExpandToggleListener(adapter);
    }

    @Override
    public void onToggleClick() {
        this.adapter.gridMode = !this.adapter.gridMode;
        this.adapter.notifyDataSetChanged();
    }
}
