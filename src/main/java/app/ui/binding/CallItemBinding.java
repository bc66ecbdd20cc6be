/*
 * Gives typed access to the complaint status row's call button and two text views. The subclass
 * passes them in once, through the constructor, after finding them in the inflated card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the complaint status row: status, its description and the call button.
 */
public abstract class CallItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton callButton;

  @NonNull
  public final TextView statusContentText;

  @NonNull
  public final TextView statusDescriptionText;

  protected CallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton callButton, TextView statusContentText, TextView statusDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.statusContentText = statusContentText;
    this.statusDescriptionText = statusDescriptionText;
  }
}
