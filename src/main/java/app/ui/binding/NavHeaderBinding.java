/*
 * Abstract holder for a header with a logo image and two text views, each stored in a final public
 * field by the subclass constructor; the two TextView parameters share a type, so their order must
 * be kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, TextView emailText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.emailText = emailText;
    this.nameText = nameText;
  }
}
