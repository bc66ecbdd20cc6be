/*
 * Triggers paged loading from a RecyclerView's scroll callbacks. Each onScrolled call compares the
 * last visible position with the item count and, when loading is enabled and the end is near,
 * passes the next page number to the subclass's onLoadMore. Once a page has arrived, the caller
 * must call setLoadMoreEnabled(true) again, or no further page is requested.
 */
package app.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last visible row comes within visibleThreshold rows of the end.
 * It stays off until setLoadMoreEnabled(true), and turns itself off before each onLoadMore.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;
    private boolean loadMoreEnabled = false;
    /**
     * Last page number handed out. It starts at 0 and only grows, so the first request is page 1,
     * and nothing here resets it.
     */
    private int currentPage = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemsCount = layoutManager.getItemCount();
        // Example: with visibleThreshold 5 and 20 items, last visible position 15 gives 15 + 5 >=
        // 20, so a load starts; position 14 gives 19 and does not.
        if (loadMoreEnabled && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= totalItemsCount) {
            // Cleared before the callback so that scroll events arriving while the page loads
            // cannot ask for the same page twice.
            loadMoreEnabled = false;
            currentPage++;
            onLoadMore(currentPage, totalItemsCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
