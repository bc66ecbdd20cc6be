/*
 * Receives the result of the registration call started by RegisterActivity and closes the progress
 * dialog shown for it.
 */
package in.alderia.lasertelesystem.register;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import retrofit2.Call;

import in.alderia.lasertelesystem.R;

class RegisterCallback implements retrofit2.Callback<String> {

    final RegisterActivity activity;
    final MaterialDialog dialog;

    RegisterCallback(RegisterActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before handling, so a 200 that starts SetPasswordActivity leaves no dialog
        // open.
        dialog.dismiss();
        activity.handleResponse(response);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A cancelled call ends silently, while other failures, such as no connection, show the
        // internet message. The dialog is closed either way.
        if (!call.isCanceled()) {
            Snackbar.make(activity.binding.registerText, R.string.check_internet, BaseTransientBottomBar.LENGTH_SHORT)
                    .show();
        }
        dialog.dismiss();
    }
}
