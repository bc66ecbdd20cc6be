/*
 * Handles the complaint-list response. On success it appends the fetched page to
 * ComplaintRepository's shared cache and passes only that page to onSuccess. A non-2xx response
 * goes to onResponse, and a failure is printed and sent to onError.
 */
package app.repository;

import app.complaints.model.Complaint;
import app.network.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class ComplaintsListCallback implements Callback<List<Complaint>> {

    final ResponseCallback callback;

    ComplaintsListCallback(ResponseCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<Complaint>> call, Response<List<Complaint>> response) {
        List<Complaint> complaints;

        if (response.isSuccessful()) {
            complaints = response.body();
            // Appending keeps earlier pages, so the cache grows in fetch order.
            ComplaintRepository.complaints.addAll(complaints);
            callback.onSuccess(complaints);
        } else {
            callback.onResponse(response);
        }
    }

    @Override
    public void onFailure(Call<List<Complaint>> call, Throwable t) {
        t.printStackTrace();
        callback.onError(t);
    }
}
