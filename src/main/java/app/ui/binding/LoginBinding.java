/*
 * Abstract holder for a form with two text inputs, each an edit field paired with its
 * TextInputLayout, plus a logo image, a container, two text views and a floating action button. A
 * subclass hands in the views it has located, and the constructor stores each in a final public
 * field so callers reach them without id lookups. Parameter order is fixed, and the subclass must
 * pass views in exactly this sequence; several share a type, so a swap would still compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final FloatingActionButton signUpButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView loginText;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEdit, TextInputEditText passwordEdit,
      FloatingActionButton signUpButton, AppCompatImageView logoImage, LinearLayout containerLayout,
      TextInputLayout emailLayout, TextInputLayout passwordLayout, TextView forgotPasswordText,
      TextView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.signUpButton = signUpButton;
    this.logoImage = logoImage;
    this.containerLayout = containerLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.loginText = loginText;
  }
}
