/*
 * Binds the container_home layout, whose root is a CoordinatorLayout holding three included
 * sections with the ids ly_bottom_menu, ly_cintillo and ly_real. Both inflate overloads build the
 * view tree and then call bind, and bind can also be called directly on a root that is already
 * inflated. bind finds each required child in a fixed order and wraps it in that section's own
 * binding class, so the object is only built once every nested binding exists.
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

public final class ContainerHomeBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final LyCintilloActualizarBinding lyCintillo;

  @NonNull
  public final ActivityHomeBinding lyReal;

  private ContainerHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuNewBinding lyBottomMenu,
      @NonNull LyCintilloActualizarBinding lyCintillo, @NonNull ActivityHomeBinding lyReal) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lyBottomMenu = lyBottomMenu;
    this.lyCintillo = lyCintillo;
    this.lyReal = lyReal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params from
    // its XML attributes, while adding it to the parent is left to the next step; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.container_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as drawerLayout, so a root that is not a CoordinatorLayout fails
      // here with a ClassCastException before any child is looked up.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      // If ly_bottom_menu is found but ly_cintillo is not, id still holds R.id.ly_cintillo at the
      // break, so the error names that view and never reaches ly_real.
      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.ly_cintillo;
      View lyCintillo = ViewBindings.findChildViewById(rootView, id);
      if (lyCintillo == null) {
        break missingId;
      }
      LyCintilloActualizarBinding binding_lyCintillo = LyCintilloActualizarBinding.bind(lyCintillo);

      id = R.id.ly_real;
      View lyReal = ViewBindings.findChildViewById(rootView, id);
      if (lyReal == null) {
        break missingId;
      }
      ActivityHomeBinding binding_lyReal = ActivityHomeBinding.bind(lyReal);

      return new ContainerHomeBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyCintillo, binding_lyReal);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.melvirel.claroshop:id/ly_real, so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
