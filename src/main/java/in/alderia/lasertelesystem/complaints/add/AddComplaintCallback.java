/*
 * Routes the result of ComplaintRepository.addComplaint back to AddComplaintActivity, with
 * separate hooks for a success body, a non-success response and an error.
 */
package in.alderia.lasertelesystem.complaints.add;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Response;

import app.network.callback.ResponseCallback;
import app.complaints.model.Complaint;

/**
 * Every path dismisses the wait dialog. On success the caller receives RESULT_OK and the
 * screen closes.
 */
class AddComplaintCallback
implements ResponseCallback<Complaint> {
    final MaterialDialog dialog;
    final AddComplaintActivity activity;

    AddComplaintCallback(AddComplaintActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Complaint response) {
        this.dialog.dismiss();
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onResponse(Response<Complaint> response) {
        this.activity.handleSubmitError(response);
        this.dialog.dismiss();
    }

    @Override
    public void onError(Throwable t) {
        // On an error the screen stays open with its product list, so the user can press submit
        // again.
        this.dialog.dismiss();
    }
}
