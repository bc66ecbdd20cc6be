/*
 * Base type for the about-us page binding. It exposes no views, only the root that the parent
 * class holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for the about-us page. Only the root is bound.
 */
public abstract class DeveloperBinding extends ViewDataBinding {
  protected DeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
