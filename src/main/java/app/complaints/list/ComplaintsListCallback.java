/*
 * Turns the result of a complaints request into list state on the fragment: adding items,
 * switching paging on or off, hiding the loading row and choosing the empty, retry or content
 * view.
 */
package app.complaints.list;

import retrofit2.Response;

import app.complaints.model.Complaint;
import app.network.callback.ResponseCallback;

import java.util.List;

class ComplaintsListCallback implements ResponseCallback<List<Complaint>>
{
    final ComplaintsFragment fragment;

    ComplaintsListCallback(ComplaintsFragment fragment)
    {
        this.fragment=fragment;
    }


    /**
     * Non-success response: paging stays off, the loading row is hidden, and with nothing loaded
     * yet the retry screen replaces the list.
     */
    @Override public void onResponse(Response<List<Complaint>> response)
    {
        fragment.handleError(response);
        fragment.scrollListener.setLoadMoreEnabled(false);
        fragment.adapter.setLoading(false);
        // A count of 1 means only the loading row is present, so no complaint has been shown yet.
        if (fragment.adapter.getItemCount()<=1)
            fragment.showRetryState();
        else
            fragment.showContent();
    }

    @Override public void onError(Throwable throwable)
    {
        // Handled like onResponse, but the failure is only logged, with no toast.
        throwable.printStackTrace();
        fragment.scrollListener.setLoadMoreEnabled(false);
        fragment.adapter.setLoading(false);
        if (fragment.adapter.getItemCount()<=1)
            fragment.showRetryState();
        else
            fragment.showContent();
    }

    @Override public void onSuccess(List<Complaint> complaints)
    {
        // With pageSize 10, a response of 10 keeps paging on and one of 4 switches it off.
        int size=complaints.size();
        // An empty first page shows the empty state; an empty later page falls through and only
        // stops paging.
        if (size<=0&&fragment.adapter.getItemCount()<=1)
            fragment.showEmptyState();
        else
        {
            // Paging resumes only when a full page or more came back.
            fragment.scrollListener.setLoadMoreEnabled(size>=fragment.pageSize);
            fragment.adapter.setLoading(false);
            fragment.adapter.addItems(complaints);
            fragment.showContent();
        }
    }
}
