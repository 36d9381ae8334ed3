/*
 * Binds the container_home_mesas_mesa_regalos layout, whose root is a DrawerLayout holding a
 * bottom menu section, a content section and a NavigationView. The bottom menu and content views
 * are wrapped in their own binding classes, while the navigation view is kept as found. Both
 * inflate overloads end in bind, which looks up the three children in order and builds the object
 * only when all three are present.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.navigation.NavigationView;

public final class ContainerHomeMesasMesaRegalosBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LyBottomMenuBinding lyBottomMenu;

  @NonNull
  public final ActivityMesaRegalosHomeMesasBinding lyReal;

  /**
   * The navigation view is held as the found view itself, with no nested binding.
   */
  @NonNull
  public final NavigationView navView;

  private ContainerHomeMesasMesaRegalosBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LyBottomMenuBinding lyBottomMenu,
      @NonNull ActivityMesaRegalosHomeMesasBinding lyReal, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lyBottomMenu = lyBottomMenu;
    this.lyReal = lyReal;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerHomeMesasMesaRegalosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerHomeMesasMesaRegalosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it gives the root layout params from that parent;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.container_home_mesas_mesa_regalos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerHomeMesasMesaRegalosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a DrawerLayout fails with a ClassCastException here, before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      LyBottomMenuBinding binding_lyBottomMenu = LyBottomMenuBinding.bind(lyBottomMenu);

      // This layout uses the camelCase ids lyReal and navView, not ly_real, so its XML must
      // declare those exact names for the lookups to succeed.
      id = R.id.lyReal;
      View lyReal = ViewBindings.findChildViewById(rootView, id);
      if (lyReal == null) {
        break missingId;
      }
      ActivityMesaRegalosHomeMesasBinding binding_lyReal = ActivityMesaRegalosHomeMesasBinding.bind(lyReal);

      id = R.id.navView;
      // findChildViewById is generic and takes its return type from this assignment, so a view
      // with this id that is not a NavigationView fails here with a ClassCastException and not
      // with the missing-view error.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ContainerHomeMesasMesaRegalosBinding((DrawerLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyReal, navView);
    }
    // Because the ids are checked in the order ly_bottom_menu, lyReal and navView, a layout
    // missing both lyReal and navView reports only lyReal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
