/*
 * Routes the result of the complaint detail request into ComplaintDetailsActivity's screen states.
 * A body is shown only when it, its status and its products are all non-null. Any other case, an
 * error or a raw response shows the retry view, and a raw response is also passed to handleError.
 */
package in.alderia.lasertelesystem.complaints.details;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

import in.alderia.lasertelesystem.complaints.details.model.ComplaintDetailEnvelope;

class ComplaintCallback implements ResponseCallback<ComplaintDetailEnvelope> {

    final ComplaintDetailsActivity activity;

    ComplaintCallback(ComplaintDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<ComplaintDetailEnvelope> response) {
        activity.showErrorState();
        activity.handleError(response);
    }

    @Override
    public void onSuccess(ComplaintDetailEnvelope response) {
        if (response == null || response.getStatus() == null || response.getProducts() == null) {
            activity.showErrorState();
        } else {
            activity.showDetails(response);
            activity.showContent();
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.showErrorState();
    }
}
