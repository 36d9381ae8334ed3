/*
 * Binds the container_home_mesa_regalos layout: a CoordinatorLayout root with a bottom menu
 * section and a content section, each wrapped in its own binding class. The inflate overloads
 * build the tree and hand its root to bind, and bind can also be called directly on an inflated
 * view. bind checks the two children in order and builds the object only when both are found.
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

public final class ContainerHomeMesaRegalosBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the root view for both fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final LyBottomMenuBinding lyBottomMenu;

  @NonNull
  public final ActivityMesaRegalosHomeBinding lyReal;

  private ContainerHomeMesaRegalosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuBinding lyBottomMenu,
      @NonNull ActivityMesaRegalosHomeBinding lyReal) {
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
  public static ContainerHomeMesaRegalosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerHomeMesaRegalosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params, and attachment happens
    // through addView; this means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.container_home_mesa_regalos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerHomeMesaRegalosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a root of another type fails with a ClassCastException before
      // any child is checked.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      // The section bound here uses LyBottomMenuBinding, not the New variant used by other
      // containers, so the view with this id must match that class's layout.
      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      LyBottomMenuBinding binding_lyBottomMenu = LyBottomMenuBinding.bind(lyBottomMenu);

      id = R.id.ly_real;
      View lyReal = ViewBindings.findChildViewById(rootView, id);
      if (lyReal == null) {
        break missingId;
      }
      ActivityMesaRegalosHomeBinding binding_lyReal = ActivityMesaRegalosHomeBinding.bind(lyReal);

      return new ContainerHomeMesaRegalosBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyReal);
    }
    // The id left by the break decides the message, for example com.melvirel.claroshop:id/ly_real
    // when only the content section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
