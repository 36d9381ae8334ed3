/*
 * Maps the container_departamentos layout onto a binding object that exposes its CoordinatorLayout
 * root, a bottom-menu sub-binding and an ActivityDepartamentosBinding for the main content. The
 * one-argument inflate delegates with no parent and no attach. The three-argument inflate inflates
 * and hands the root to bind, which resolves both children by id and throws NullPointerException
 * with the first unresolved id's name.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ContainerDepartamentosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final ActivityDepartamentosBinding lyReal;

  private ContainerDepartamentosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuNewBinding lyBottomMenu,
      @NonNull ActivityDepartamentosBinding lyReal) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lyBottomMenu = lyBottomMenu;
    this.lyReal = lyReal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerDepartamentosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDepartamentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_departamentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDepartamentosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself must be a CoordinatorLayout or this cast throws ClassCastException; it
      // serves as both rootView and drawerLayout.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      id = R.id.ly_bottom_menu;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.ly_real;
      View lyReal = ViewBindings.findChildViewById(rootView, id);
      // Reached only after the bottom menu was found and bound, so a failure here reports ly_real.
      if (lyReal == null) {
        break missingId;
      }
      ActivityDepartamentosBinding binding_lyReal = ActivityDepartamentosBinding.bind(lyReal);

      return new ContainerDepartamentosBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyReal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
