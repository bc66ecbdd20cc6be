/*
 * Gives typed access to a list screen's add button, its list and the binding of its included
 * loading-and-empty layout. The subclass passes all three in once, through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View holder for a list screen with an add button and the included loading-and-empty layout.
 */
public abstract class ListFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingAndEmptyViewBinding loadingAndEmpty;

  protected ListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton, RecyclerView recyclerView, LoadingAndEmptyViewBinding loadingAndEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.recyclerView = recyclerView;
    this.loadingAndEmpty = loadingAndEmpty;
    // Makes this binding the container of the included one, so a rebind the child requests is
    // passed up to this binding instead of running on its own.
    setContainedBinding(this.loadingAndEmpty);
  }
}
