/*
 * Binds the container_wish_list layout: a CoordinatorLayout root with a bottom menu section and a
 * content section, each wrapped in its own binding class. The inflate overloads build the tree and
 * pass its root to bind, and bind can also take a root inflated elsewhere. bind looks up the two
 * children in order and builds the object only when both are present.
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

public final class ContainerWishListBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final ActivityWishListBinding lyReal;

  private ContainerWishListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuNewBinding lyBottomMenu,
      @NonNull ActivityWishListBinding lyReal) {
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
  public static ContainerWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it lets the root get layout params from that
    // parent; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.container_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerWishListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout fails with a ClassCastException here, before any
      // child is looked up.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      // The lookup order is ly_bottom_menu, then ly_real, so the first missing id in that order is
      // the one reported.
      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.ly_real;
      View lyReal = ViewBindings.findChildViewById(rootView, id);
      if (lyReal == null) {
        break missingId;
      }
      ActivityWishListBinding binding_lyReal = ActivityWishListBinding.bind(lyReal);

      return new ContainerWishListBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyReal);
    }
    // The resource name turns the numeric id into a readable form, such as
    // com.melvirel.claroshop:id/ly_real.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
