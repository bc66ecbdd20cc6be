/*
 * Abstract holder for a screen with a RecyclerView and an included loading-and-empty layout, each
 * stored once in a final public field by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComplaintDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView complaintsList;

  @NonNull
  public final LoadingAndEmptyViewBinding loadingAndEmpty;

  protected ComplaintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView complaintsList, LoadingAndEmptyViewBinding loadingAndEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintsList = complaintsList;
    this.loadingAndEmpty = loadingAndEmpty;
    // Links the nested binding to this one so its rebind requests go through this binding; it must
    // follow the field assignment because it reads the field.
    setContainedBinding(this.loadingAndEmpty);
  }
}
