/*
 * Abstract holder for a list item with a status image and five text views, each stored in a final
 * public field by the constructor. Five parameters share the TextView type, so the compiler cannot
 * catch a swapped argument; the subclass must follow this exact order: date, image, product name,
 * quantity, status text, status title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTitle;

  protected OrderStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, AppCompatImageView statusImage, TextView productName,
      TextView quantityText, TextView statusText, TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.statusImage = statusImage;
    this.productName = productName;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.statusTitle = statusTitle;
  }
}
