/*
 * Signs a user in from an email and password form. Input is checked locally first, then sent as an
 * asynchronous login call while a progress dialog that cannot be cancelled blocks the screen. The
 * HTTP status of the reply picks the outcome: 200 stores the session and opens the main screen,
 * 202 opens the set-password screen, and other codes show a message. A separate forgot-password
 * dialog collects an email and opens the set-password screen with a flag asking it to send a
 * one-time code. onCreate must run first, because it sets the binding and context that every other
 * method reads.
 */
package in.alderia.lasertelesystem.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.LoginBinding;
import app.network.ApiClient;
import app.session.SessionManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.login.model.LoginRequest;
import in.alderia.lasertelesystem.main.MainActivity;
import in.alderia.lasertelesystem.set_password.SetPasswordActivity;

public class LoginActivity extends AppCompatActivity {
    /**
     * Set in onCreate; every view access goes through this binding.
     */
    LoginBinding binding;
    /**
     * Holds the activity itself, assigned in onCreate, and is used for intents, resources and
     * dialogs.
     */
    Context context;

    /**
     * Maps the status code to one action. For example, 404 shows the email_address_not_found
     * message, while an unlisted code such as 500 falls to something_went_wrong.
     */
    private void handleLoginResult(Response<User> response) {
        int code = response.code();
        int resId;
        if (code == 200) {
            SessionManager.setLoggedIn(true);
            // The deserialized User body is stored so the main screen can read it back for its
            // drawer header.
            SessionManager.saveUser(response.body());
            Intent intent = new Intent(this.context, MainActivity.class);
            // A new task with the old one cleared, so Back cannot return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            return;
        }
        // Passes the email field's current text, untrimmed, under the key email_address; unlike
        // the forgot-password path, send_otp is not set.
        if (code == 202) {
            Intent intent = new Intent(this.context, SetPasswordActivity.class);
            intent.putExtra("email_address", binding.emailEdit.getText().toString());
            startActivity(intent);
        } else {
            switch (code) {
                case 400:
                    resId = R.string.invalid_credentials;
                    break;
                case 401:
                    resId = R.string.invalid_password;
                    break;
                case 404:
                    resId = R.string.email_address_not_found;
                    break;
                default:
                    resId = R.string.something_went_wrong;
                    break;
            }
            // The snackbar is anchored on the login text view, so it appears over this screen.
            Snackbar.make(binding.loginText, resId, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the call before showing the dialog, then enqueues it so the request runs off the main
     * thread. Retrofit on Android delivers both callbacks on the main thread, which is why they
     * can touch views directly.
     */
    private void performLogin(String email, String password) {
        final Call<User> call = ApiClient.getApiService().login(new LoginRequest(email, password));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.context);
        final MaterialDialog pleaseWaitDialog = builder
                .title(R.string.login)
                .content(R.string.login_content)
                .cancelable(false)
                .progress(true, 0)
                .widgetColorRes(R.color.colorPrimary)
                .show();
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Retrofit reports every HTTP reply here, error codes included; the dialog is
                // closed first so any message or new screen is not hidden behind it.
                pleaseWaitDialog.dismiss();
                LoginActivity.this.handleLoginResult(response);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                t.printStackTrace();
                // A cancelled call is not treated as a connectivity problem, so no message is
                // shown for it.
                if (!call.isCanceled()) {
                    Snackbar.make(LoginActivity.this.binding.loginText, R.string.check_internet, Snackbar.LENGTH_SHORT).show();
                }
                pleaseWaitDialog.dismiss();
            }
        });
    }

    /**
     * Runs before each check, so a field that is now valid loses the error left by an earlier
     * attempt.
     */
    private void clearInputErrors() {
        this.binding.emailLayout.setError(null);
        this.binding.passwordLayout.setError(null);
    }

    /**
     * Trims both fields, then checks in a fixed order: email empty, email pattern, password empty.
     * Only the first failure is shown. For example, an empty email with an empty password marks
     * only the email field. The password is also trimmed, so " pw " is sent as "pw".
     */
    final void validateInputs() {
        String email = this.binding.emailEdit.getText().toString().trim();
        String password = this.binding.passwordEdit.getText().toString().trim();
        clearInputErrors();
        if (email.isEmpty()) {
            this.binding.emailLayout.setError(this.context.getResources().getString(R.string.cannot_be_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            this.binding.emailLayout.setError(this.context.getResources().getString(R.string.invalid_email_address));
        } else {
            if (password.isEmpty()) {
                this.binding.passwordLayout.setError(this.context.getResources().getString(R.string.cannot_be_empty));
                return;
            }
            performLogin(email, password);
        }
    }

    /**
     * Prefills the prompt with whatever is in the email field. autoDismiss(false) keeps the dialog
     * open after Done so an invalid address can be corrected, and cancelable(false) stops it
     * closing by Back or an outside tap.
     */
    final void showForgotPasswordDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.forgot_password)
                .content(R.string.enter_email_address)
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .positiveText(R.string.done)
                .widgetColorRes(R.color.colorPrimary)
                .positiveColorRes(R.color.colorPrimary)
                .autoDismiss(false)
                .cancelable(false)
                .input(this.getString(R.string.email_address), this.binding.emailEdit.getText(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The input is matched as typed, without trimming, so an address with a
                        // trailing space is rejected with a toast and the dialog stays open.
                        if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                            dialog.dismiss();
                            Intent intent = new Intent(LoginActivity.this.context, SetPasswordActivity.class);
                            intent.putExtra("email_address", input.toString());
                            intent.putExtra("send_otp", true);
                            LoginActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(LoginActivity.this.context, LoginActivity.this.getString(R.string.invalid_email_address), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the listeners below are attached to its views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        this.context = this;
        // Each listener holds this activity and calls back into it when its view is tapped.
        this.binding.signUpButton.setOnClickListener(new RegisterClickListener(this));
        this.binding.loginText.setOnClickListener(new LoginClickListener(this));
        this.binding.forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
