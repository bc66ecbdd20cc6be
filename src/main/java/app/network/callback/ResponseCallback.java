/*
 * Receives a request's result as a raw response, parsed data, or a thrown error.
 */
package app.network.callback;

import retrofit2.Response;

public interface ResponseCallback<T> {
    void onResponse(Response<T> response);

    void onSuccess(T response);

    void onError(Throwable throwable);
}
