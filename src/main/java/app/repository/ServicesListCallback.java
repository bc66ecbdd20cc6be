/*
 * Fills ServiceRepository's cache from a successful services response, then hands the whole cache,
 * not just the new body, to onSuccess. Non-2xx responses go to onResponse, and failures are
 * printed and sent to onError.
 */
package app.repository;

import app.network.callback.ResponseCallback;
import app.ui.services.model.Service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class ServicesListCallback implements Callback<List<Service>> {

    final ResponseCallback callback;

    ServicesListCallback(ResponseCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<Service>> call, Response<List<Service>> response) {
        List<Service> services;

        if (response.isSuccessful()){
            services = response.body();
            ServiceRepository.services.addAll(services);
            // The cached list itself is passed on, so an adapter that stores it shares the same
            // list object.
            callback.onSuccess(ServiceRepository.services);
        } else {
            callback.onResponse(response);
        }
    }

    @Override
    public void onFailure(Call<List<Service>> call, Throwable t) {
        t.printStackTrace();
        callback.onError(t);
    }
}
