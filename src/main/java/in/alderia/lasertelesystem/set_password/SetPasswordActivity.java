/*
 * Finishes sign-up by sending an OTP and a new password for the email passed in the
 * "email_address" extra. onCreate closes the screen when that extra is missing, and requests an
 * OTP at once if "send_otp" is true; the resend link repeats that request. The submit link runs
 * validateForm, which posts a SetPasswordRequest behind a blocking dialog, and SetPasswordCallback
 * passes the reply to handleResponse. A 200 marks the session logged in, saves the returned User,
 * and opens MainActivity in a fresh task.
 */
package in.alderia.lasertelesystem.set_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.OtpPasswordBinding;
import app.network.ApiClient;
import app.session.SessionManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import retrofit2.Call;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.main.MainActivity;
import in.alderia.lasertelesystem.set_password.model.SetPasswordRequest;

public class SetPasswordActivity extends AppCompatActivity {

    /**
     * Package-visible so the callbacks can anchor their Snackbars on setPasswordText.
     */
    OtpPasswordBinding binding;
    private Context context;

    /**
     * Only a 200 returns without a Snackbar; every other path assigns one, so the null start never
     * reaches show.
     */
    void handleResponse(Response<User> response) {
        Snackbar snackbar = null;

        switch (response.code()) {
            case 200:
                SessionManager.setLoggedIn(true);
                SessionManager.saveUser(response.body());

                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
                // including this one, before MainActivity starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return;

            case 400:
                snackbar = Snackbar.make(binding.setPasswordText, getString(R.string.invalid_data), BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 404:
                snackbar = Snackbar.make(binding.setPasswordText, R.string.user_not_found, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 403:
                // Going by the messages shown, 403 means a wrong OTP and 406 an expired one.
                snackbar = Snackbar.make(binding.setPasswordText, R.string.invalid_otp, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 406:
                snackbar = Snackbar.make(binding.setPasswordText, R.string.otp_expired, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            default:
                snackbar = Snackbar.make(binding.setPasswordText, R.string.something_went_wrong, BaseTransientBottomBar.LENGTH_SHORT);
        }

        snackbar.show();
    }

    /**
     * Reached only from validateForm after the two passwords match; the email comes from the
     * launching intent.
     */
    private void submitPassword(String emailAddress, String otpString, String passwordString) {
        Call<User> call = ApiClient.getApiService().setPassword(new SetPasswordRequest(emailAddress, otpString, passwordString));

        // non-cancelable progress dialog shown while the request runs
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.setting_password);
        builder.content(R.string.setting_password_content);
        builder.cancelable(false);
        builder.progress(true, 0);
        builder.widgetColorRes(R.color.colorPrimary);

        MaterialDialog dialog = builder.show();
        call.enqueue(new SetPasswordCallback(this, dialog));
    }

    private void clearErrors() {
        binding.otpLayout.setError(null);
        binding.passwordLayout.setError(null);
        binding.confirmPasswordLayout.setError(null);
    }

    /**
     * Reads the intent's email on each call. Runs from onCreate when send_otp is set and from the
     * resend link, each time with its own blocking dialog.
     */
    final void resendOtp() {
        Call<Void> call = ApiClient.getApiService().resendOtp(getIntent().getStringExtra("email_address"));

        // non-cancelable progress dialog shown while the request runs
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.otp);
        builder.content(R.string.otp_content);
        builder.cancelable(false);
        builder.progress(true, 0);
        builder.widgetColorRes(R.color.colorPrimary);

        MaterialDialog dialog = builder.show();

        call.enqueue(new SendOtpCallback(this, dialog));
    }

    /**
     * Checks the OTP, password and confirmation in that order and stops at the first empty one.
     * All values are trimmed, so leading and trailing spaces are dropped from the password that is
     * sent.
     */
    final void validateForm() {
        String otpString = binding.otpEditText.getText().toString().trim();
        String passwordString = binding.passwordEditText.getText().toString().trim();
        String confirmPasswordString = binding.confirmPasswordEditText.getText().toString().trim();

        clearErrors();

        if (otpString.isEmpty()) {
            binding.otpLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
        } else if (passwordString.isEmpty()) {
            binding.passwordLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
        } else if (confirmPasswordString.isEmpty()) {
            binding.confirmPasswordLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
        } else {
            // The comparison is exact after trimming; a mismatch marks both password fields and
            // sends nothing.
            if (passwordString.equals(confirmPasswordString)) {
                submitPassword(getIntent().getStringExtra("email_address"), otpString, passwordString);
            } else {
                binding.passwordLayout.setError(context.getResources().getString(R.string.password_dont_match));
                binding.confirmPasswordLayout.setError(context.getResources().getString(R.string.password_dont_match));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password);
        context = this;

        // finish() only schedules the close, so the rest of onCreate still runs.
        if (getIntent().getStringExtra("email_address") == null) {
            finish();
        }

        // send the OTP when the caller asks for it
        if (getIntent().getBooleanExtra("send_otp", false)) {
            resendOtp();
        }

        binding.cancelImage.setOnClickListener(new SetPasswordFinishClickListener(this));
        binding.resendOtpText.setOnClickListener(new ResendOtpClickListener(this));
        binding.setPasswordText.setOnClickListener(new SubmitPasswordClickListener(this));
    }
}
