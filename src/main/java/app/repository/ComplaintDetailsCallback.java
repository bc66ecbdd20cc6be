/*
 * Adapts Retrofit's callback for the complaint-details request to the app's ResponseCallback. A
 * 2xx response hands its body to onSuccess, any other HTTP response goes whole to onResponse, and
 * a transport failure goes to onError. Nothing is cached here.
 */
package app.repository;

import app.network.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.alderia.lasertelesystem.complaints.details.model.ComplaintDetailEnvelope;

final class ComplaintDetailsCallback implements Callback<ComplaintDetailEnvelope> {

    final ResponseCallback callback;

    ComplaintDetailsCallback(ResponseCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ComplaintDetailEnvelope> call, Response<ComplaintDetailEnvelope> response) {

        if (response.isSuccessful()){
            callback.onSuccess(response.body());
        } else {
            callback.onResponse(response);
        }
    }

    @Override
    public void onFailure(Call<ComplaintDetailEnvelope> call, Throwable t) {
        callback.onError(t);
    }
}
