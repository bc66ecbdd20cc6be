/*
 * Holds the five views of a complaint row as public final fields, so callers set them directly.
 * The concrete subclass finds the views and passes them in through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for one complaint row: tracking id, product count, date, status text and icon.
 */
public abstract class TrackingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView trackingIdText;

  @NonNull
  public final TextView productCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusContentText;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * Stores the views in the order they are given. _localFieldCount goes to ViewDataBinding
   * unchanged, and the shown subclass passes 0.
   */
  protected TrackingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView trackingIdText, TextView productCountText, TextView dateText, TextView statusContentText, AppCompatImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackingIdText = trackingIdText;
    this.productCountText = productCountText;
    this.dateText = dateText;
    this.statusContentText = statusContentText;
    this.statusImage = statusImage;
  }
}
