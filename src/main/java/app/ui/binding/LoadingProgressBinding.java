/*
 * Abstract holder exposing a single MaterialProgressBar as a final public field, set once by the
 * subclass constructor from the view it has already located.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class LoadingProgressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar progressBar;

  protected LoadingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
