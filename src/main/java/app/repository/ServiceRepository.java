/*
 * Caches the service list in a static list shared across the app. getServices answers from it when
 * it holds entries, and otherwise fetches with the session's auth token and leaves
 * ServicesListCallback to fill it. clear empties it.
 */
package app.repository;

import app.network.ApiClient;
import app.network.callback.ResponseCallback;
import app.session.SessionManager;
import app.ui.services.model.Service;

import java.util.ArrayList;
import java.util.List;

public class ServiceRepository {

    static List<Service> services;

    static {
        services = new ArrayList<>();
    }

    public static void getServices(ResponseCallback<List<Service>> callback){
        // An empty server result leaves the cache empty, so each later call fetches again.
        if (services.size() > 0){
            callback.onSuccess(services);
        } else {
            ApiClient.getApiService().getServices(SessionManager.getUser().getAuthToken())
                    .enqueue(new ServicesListCallback(callback));
        }
    }

    public static void clear(){
        services.clear();
    }
}
