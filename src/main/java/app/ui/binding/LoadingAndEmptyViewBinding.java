/*
 * Abstract holder for a shared loading-and-empty layout: a MaterialProgressBar plus an empty-state
 * image and text inside a LinearLayout. A subclass passes in the views it found, and the
 * constructor stores each in a final public field; screens that include this layout expose it
 * through their own loadingAndEmpty field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class LoadingAndEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  protected LoadingAndEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyImage, LinearLayout emptyLayout, MaterialProgressBar progressBar,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
  }
}
