/*
 * Requests the next batch of complaints when the base scroll listener calls onLoadMore.
 */
package app.complaints.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;

class PaginationScrollListener extends EndlessScrollListener
{
    final ComplaintsFragment fragment;

    PaginationScrollListener(ComplaintsFragment fragment,LinearLayoutManager layoutManager,int threshold)
    {
        super(layoutManager,threshold);
        this.fragment=fragment;
    }


    @Override public void onLoadMore(int page,int totalItemsCount)
    {
        // Switched off first so further scrolling cannot send a second request;
        // ComplaintsListCallback decides whether to turn it back on. Example: 11 rows give
        // loadPage(10).
        fragment.scrollListener.setLoadMoreEnabled(false);
        // the last item is the loading row, not a complaint
        fragment.loadPage(totalItemsCount-1);
    }

}
