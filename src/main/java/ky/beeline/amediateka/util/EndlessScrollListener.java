/*
 * Watches scrolling and asks for the next page through onLoadMore, numbering the calls.
 * requestedAtCount remembers the item count of the last request, so one arrival at the end asks
 * only once.
 */
package ky.beeline.amediateka.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the last visible row comes within VISIBLE_THRESHOLD rows of the end of a
 * list laid out by a LinearLayoutManager (or GridLayoutManager). It asks once per arrival there:
 * it asks again once the item count has changed (the page came) or the list has been scrolled
 * back out of that zone, so after a failed page the next scroll to the end tries again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private int requestedAtCount = -1;
    private int page = 0;

    /**
     * page counts the calls, starting at 1.
     */
    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Example with 20 items: if the last visible row is 14, then 19 < 20, so the list is
        // outside the zone and requestedAtCount resets. If it is 15, the sum of 20 is not below
        // 20, so page 1 is asked for once at count 20.
        if (lastVisible + VISIBLE_THRESHOLD < itemCount) {
            requestedAtCount = -1;
        } else if (itemCount != requestedAtCount) {
            requestedAtCount = itemCount;
            page++;
            onLoadMore(page);
        }
    }
}
