/*
 * Routes the results of a services load to ServicesFragment. A non-empty list goes to the adapter
 * and is shown, an empty or null list shows the empty state, and a network failure prints the
 * stack trace and shows the error state with retry.
 */
package app.ui.services;

import app.network.callback.ResponseCallback;
import app.ui.services.model.Service;

import retrofit2.Response;

import java.util.List;

class ServicesLoadCallback implements ResponseCallback<List<Service>> {

    final ServicesFragment fragment;

    ServicesLoadCallback(ServicesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<List<Service>> response) {
        // Non-2xx responses only reach handleError, which switches the view state.
        fragment.handleError(response);
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        fragment.showErrorState();
    }

    @Override
    public void onSuccess(List<Service> services) {

        if (services != null && services.size() > 0){
            fragment.adapter.setServices(services);
            fragment.showList();
        } else {
            fragment.showEmptyState();
        }
    }

}
