/*
 * Collects a registration form, checks its fields one at a time, and posts them through
 * ApiClient's service as a RegisterRequest. A click on the register text reaches submitForm
 * through RegisterSubmitClickListener. A form that passes shows a blocking progress dialog and
 * enqueues the call. RegisterCallback dismisses that dialog and hands the HTTP response back to
 * handleResponse. A 200 opens SetPasswordActivity; any other code shows a short Snackbar anchored
 * on the register text.
 */
package in.alderia.lasertelesystem.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.RegistrationBinding;
import app.network.ApiClient;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import retrofit2.Call;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.register.model.RegisterRequest;
import in.alderia.lasertelesystem.set_password.SetPasswordActivity;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by every other method here, and by RegisterCallback for its
     * Snackbar anchor.
     */
    RegistrationBinding binding;
    private Context context;

    /**
     * Any code not listed here, such as 201 or 500, gets the generic message.
     */
    void handleResponse(Response<String> response) {
        switch (response.code()) {
            case 200:
                Intent intent = new Intent(context, SetPasswordActivity.class);
                // The email is read again from the field. SetPasswordActivity closes itself if
                // this extra is missing, and no send_otp extra is set here, so it opens without
                // requesting an OTP.
                intent.putExtra("email_address", binding.emailAddressEditText.getText().toString().trim());
                startActivity(intent);
                break;

            case 400:
                Snackbar.make(binding.registerText, R.string.invalid_data, BaseTransientBottomBar.LENGTH_SHORT)
                        .show();
                break;

            case 404:
                Snackbar.make(binding.registerText, R.string.company_not_found, BaseTransientBottomBar.LENGTH_SHORT)
                        .show();
                break;

            case 409:
                Snackbar.make(binding.registerText, R.string.email_address_exists, BaseTransientBottomBar.LENGTH_SHORT)
                        .show();
                break;

            default:
                Snackbar.make(binding.registerText, R.string.something_went_wrong, BaseTransientBottomBar.LENGTH_SHORT)
                        .show();
        }
    }

    /**
     * Reached only after submitForm's checks pass; the strings go to RegisterRequest in its
     * constructor's positional order.
     */
    private void registerAccount(String fullName, String emailAddress, String companyReferenceCode,String mobile_number, String company_name) {
        Call<String> call = ApiClient.getApiService().register(new RegisterRequest(fullName, emailAddress, companyReferenceCode,mobile_number,company_name));

        // non-cancelable progress dialog shown while the request runs
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.register);
        builder.content(R.string.register_content);
        builder.cancelable(false);
        builder.progress(true, 0);
        builder.widgetColorRes(R.color.colorPrimary);

        // Only RegisterCallback can close this dialog, so a second submit can't start while the
        // call is pending.
        MaterialDialog dialog = builder.show();
        call.enqueue(new RegisterCallback(this, dialog));
    }

    private void clearErrors() {
        binding.fullNameLayout.setError(null);
        binding.emailAddressLayout.setError(null);
        binding.companyReferenceCodeLayout.setError(null);
        binding.companyNameLayout.setError(null);
    }

    /**
     * Checks fields in a fixed order and marks only the first one that fails. All values are
     * trimmed, so input of only spaces counts as empty.
     */
    final void submitForm() {
        String fullName = binding.fullNameEditText.getText().toString().trim();
        String emailAddress = binding.emailAddressEditText.getText().toString().trim();
        String companyReferenceCode = binding.companyReferenceCodeEditText.getText().toString().trim();

        String company_name = binding.companyNameEditText.getText().toString().trim();
        String mobile_number = binding.mobileNumberEditText.getText().toString().trim();

        clearErrors();


        if (fullName.isEmpty()) {
            binding.fullNameLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
        } else if (emailAddress.isEmpty()) {
            binding.emailAddressLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            binding.emailAddressLayout.setError(context.getResources().getString(R.string.invalid_email_address));
        } else if (company_name.isEmpty()) {
            binding.companyNameLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
        } else {
            // Each mobile check returns early and sets its error on the edit text itself. For
            // example, "5123456789" has ten characters, so it passes the length check and then
            // fails the first-digit check.
            if (mobile_number.length() == 0) {
                binding.mobileNumberEditText.setError(context.getResources().getString(R.string.cannot_be_empty));
                return;
            }
            if (mobile_number.length() < 10) {
                binding.mobileNumberEditText.setError(context.getResources().getString(R.string.validMobileNumber));
                return;
            }

            // mobile numbers must start with 6, 7, 8 or 9
            if (!(
                    mobile_number.startsWith("6") ||
                            mobile_number.startsWith("7") ||
                            mobile_number.startsWith("8") ||
                            mobile_number.startsWith("9"))) {
                binding.mobileNumberEditText.setError(context.getResources().getString(R.string.valid_mobile_number));
                return;

            }

            if (companyReferenceCode.isEmpty()) {
                // onCreate fills this field, so this error appears only if the user cleared it.
                binding.companyReferenceCodeLayout.setError(context.getResources().getString(R.string.cannot_be_empty));
            } else {
                registerAccount(fullName, emailAddress, companyReferenceCode,mobile_number,company_name);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listeners below and before any other method, since all view access
        // goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        context = this;

        binding.cancelImage.setOnClickListener(new RegisterFinishClickListener(this));
        binding.registerText.setOnClickListener(new RegisterSubmitClickListener(this));
        // prefilled company reference code
        binding.companyReferenceCodeEditText.setText("24795890749276168");
    }
}
