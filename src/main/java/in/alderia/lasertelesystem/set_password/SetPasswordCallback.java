/*
 * Receives the set-password call's result, closes its progress dialog, and hands HTTP replies to
 * SetPasswordActivity.handleResponse.
 */
package in.alderia.lasertelesystem.set_password;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import retrofit2.Call;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;

class SetPasswordCallback implements retrofit2.Callback<User> {

    final SetPasswordActivity activity;
    final MaterialDialog dialog;

    SetPasswordCallback(SetPasswordActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        // Dismissed first, so the dialog is gone before handleResponse may start MainActivity and
        // clear the task.
        dialog.dismiss();
        activity.handleResponse(response);
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        t.printStackTrace();
        // A transport failure shows the internet message unless the call was cancelled, and the
        // dialog closes in either case.
        if (!call.isCanceled()) {
            Snackbar.make(activity.binding.setPasswordText, R.string.check_internet, BaseTransientBottomBar.LENGTH_SHORT)
                    .show();
        }
        dialog.dismiss();
    }
}
