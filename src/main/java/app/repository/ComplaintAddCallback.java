package app.repository;

import app.complaints.model.Complaint;
import app.network.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ComplaintAddCallback implements Callback<Complaint> {

    final ResponseCallback callback;

    ComplaintAddCallback(ResponseCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Complaint> call, Response<Complaint> response) {
        if (response.isSuccessful()) {
            // Inserted at index 0 so the new complaint comes first in the cached list, ahead of
            // pages already fetched. An empty cache stays empty, so the next load fetches the list.
            if (!ComplaintRepository.complaints.isEmpty())
                ComplaintRepository.complaints.add(0, response.body());
            callback.onSuccess(response.body());
        } else {
            callback.onResponse(response);
        }
    }

    @Override
    public void onFailure(Call<Complaint> call, Throwable t) {
        callback.onError(t);
    }
}
