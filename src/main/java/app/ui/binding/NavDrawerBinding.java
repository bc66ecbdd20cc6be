/*
 * Gives typed access to the main screen: the drawer, which is also the root view, its navigation
 * view, and the nested app bar binding that holds the toolbar and the fragment container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * View holder for the main screen: the drawer (the root), its navigation view and the included app
 * bar.
 */
public abstract class NavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMain, DrawerLayout drawerLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    // Links the app bar binding to this one, so a rebind it asks for runs through the drawer
    // binding.
    setContainedBinding(this.appBarMain);
  }
}
