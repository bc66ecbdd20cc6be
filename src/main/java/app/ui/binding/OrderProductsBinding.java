/*
 * Abstract holder for a list screen with a SwipeRefreshLayout, a RecyclerView, an empty-state
 * image and text in a LinearLayout, and a floating action button. Screens that reuse the shared
 * loading-and-empty layout get their empty state through a nested binding, but here the
 * empty-state views are direct fields. The constructor stores each view once in a final public
 * field, and the subclass must pass them in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class OrderProductsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView orderProductsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  protected OrderProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, AppCompatImageView emptyImage, LinearLayout emptyLayout,
      RecyclerView orderProductsList, SwipeRefreshLayout swipeRefresh, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.orderProductsList = orderProductsList;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }
}
