/*
 * Gives typed access to every view the set-password screen works with. Each text input comes as a
 * pair: the edit text that holds the value and the TextInputLayout around it, which can show a
 * hint or an error. The subclass fills all nine fields once, through the constructor, and they
 * never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View holder for the set-password form: OTP, password and confirmation inputs with their layouts,
 * the cancel image, the resend-OTP text and the set-password text.
 */
public abstract class OtpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText otpEditText;

  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView resendOtpText;

  @NonNull
  public final TextView setPasswordText;

  /**
   * Arguments come in alphabetical order of field name, not screen order, and the subclass must
   * pass them in exactly this order: cancelImage first, setPasswordText ninth.
   */
  protected OtpPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cancelImage, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordLayout, TextInputEditText otpEditText, TextInputLayout otpLayout, TextInputEditText passwordEditText, TextInputLayout passwordLayout, TextView resendOtpText, TextView setPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImage = cancelImage;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.otpEditText = otpEditText;
    this.otpLayout = otpLayout;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.resendOtpText = resendOtpText;
    this.setPasswordText = setPasswordText;
  }
}
