/*
 * Abstract holder for a list screen with a submit button and the shared loading-and-empty layout;
 * the constructor stores each in a final public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final LoadingAndEmptyViewBinding loadingAndEmpty;

  protected ProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, RecyclerView productsList,
      LoadingAndEmptyViewBinding loadingAndEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.productsList = productsList;
    this.loadingAndEmpty = loadingAndEmpty;
    // Links the nested binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.loadingAndEmpty);
  }
}
