/*
 * Gives typed access to one product row's views: the delete image and the three texts that show
 * the product's type, serial number and description. A subclass finds them in the inflated row and
 * hands them to the constructor, after which the fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for one product row: delete image, type, serial number and description.
 */
public abstract class SerialItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final TextView typeContentText;

  @NonNull
  public final TextView serialNumberContentText;

  @NonNull
  public final TextView descriptionContentText;

  /**
   * Arguments follow the row's screen order, delete image first and description last, not the
   * alphabetical order the other bindings use.
   */
  protected SerialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteImage, TextView typeContentText, TextView serialNumberContentText, TextView descriptionContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.typeContentText = typeContentText;
    this.serialNumberContentText = serialNumberContentText;
    this.descriptionContentText = descriptionContentText;
  }
}
