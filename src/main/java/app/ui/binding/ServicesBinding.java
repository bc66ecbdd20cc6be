/*
 * Abstract holder for a screen with a RecyclerView and the shared loading-and-empty layout, each
 * stored in a final public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final LoadingAndEmptyViewBinding loadingAndEmpty;

  protected ServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView servicesList, LoadingAndEmptyViewBinding loadingAndEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesList = servicesList;
    this.loadingAndEmpty = loadingAndEmpty;
    // Must follow the field assignment, since it links the stored nested binding to this one.
    setContainedBinding(this.loadingAndEmpty);
  }
}
