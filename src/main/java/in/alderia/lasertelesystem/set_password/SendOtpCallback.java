/*
 * Handles the result of the OTP request made by SetPasswordActivity.resendOtp, whether it came
 * from onCreate or from the resend link. Each outcome dismisses the progress dialog and shows one
 * short Snackbar on the set-password text. The body is Void, so only the status code is used.
 */
package in.alderia.lasertelesystem.set_password;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import retrofit2.Call;

import in.alderia.lasertelesystem.R;

class SendOtpCallback implements retrofit2.Callback<Void> {

    final SetPasswordActivity activity;
    final MaterialDialog dialog;

    SendOtpCallback(SetPasswordActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        dialog.dismiss();
        Snackbar snackbar;

        // 200 confirms the send, and 400 and 404 each name their problem. Any other code gets the
        // generic message, so snackbar is always assigned before show.
        switch (response.code()) {
            case 200:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.otp_sent, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 400:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.invalid_data, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 404:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.user_not_found, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            default:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.something_went_wrong, BaseTransientBottomBar.LENGTH_SHORT);
        }

        snackbar.show();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        t.printStackTrace();
        // No message is shown for a cancelled call, and the dialog is dismissed in both branches.
        if (!call.isCanceled()) {
            Snackbar.make(activity.binding.setPasswordText, R.string.check_internet, BaseTransientBottomBar.LENGTH_SHORT)
                    .show();
        }
        dialog.dismiss();
    }
}
