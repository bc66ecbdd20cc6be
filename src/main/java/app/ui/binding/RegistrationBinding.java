/*
 * Gives typed access to the registration screen's views: each input's edit text, most of them
 * paired with the TextInputLayout that wraps it, plus the cancel image and the register text. The
 * mobile number input has only its edit text here, with no layout field beside it. The subclass
 * fills all eleven fields once, through its constructor.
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
 * View holder for the registration form: the text inputs with their layouts, the cancel image and
 * the register text.
 */
public abstract class RegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final TextInputEditText companyReferenceCodeEditText;

  @NonNull
  public final TextInputLayout companyReferenceCodeLayout;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressLayout;

  @NonNull
  public final TextInputEditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameLayout;

  @NonNull
  public final TextInputEditText mobileNumberEditText;

  @NonNull
  public final TextView registerText;

  /**
   * Arguments follow alphabetical field order, and the subclass must pass all eleven views in
   * exactly this order, for example companyReferenceCodeEditText fourth and registerText last.
   */
  protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cancelImage, TextInputEditText companyNameEditText, TextInputLayout companyNameLayout, TextInputEditText companyReferenceCodeEditText, TextInputLayout companyReferenceCodeLayout, TextInputEditText emailAddressEditText, TextInputLayout emailAddressLayout, TextInputEditText fullNameEditText, TextInputLayout fullNameLayout, TextInputEditText mobileNumberEditText, TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImage = cancelImage;
    this.companyNameEditText = companyNameEditText;
    this.companyNameLayout = companyNameLayout;
    this.companyReferenceCodeEditText = companyReferenceCodeEditText;
    this.companyReferenceCodeLayout = companyReferenceCodeLayout;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressLayout = emailAddressLayout;
    this.fullNameEditText = fullNameEditText;
    this.fullNameLayout = fullNameLayout;
    this.mobileNumberEditText = mobileNumberEditText;
    this.registerText = registerText;
  }
}
