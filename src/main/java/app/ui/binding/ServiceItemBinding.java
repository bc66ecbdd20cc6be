/*
 * Abstract holder for a list item with an image and two text views, each stored once in a final
 * public field; description comes before name among the TextView parameters, and the subclass must
 * keep that order because both share a type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView serviceImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView serviceImage, TextView descriptionText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceImage = serviceImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }
}
