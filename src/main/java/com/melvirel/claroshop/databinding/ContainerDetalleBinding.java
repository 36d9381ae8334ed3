/*
 * Exposes the views of the container_detalle layout as typed fields: the CoordinatorLayout root, a
 * bottom-menu sub-binding and an ActivityDetalleProductoBinding for the content. bind is the
 * single point of construction. It checks ly_bottom_menu before ly_real, and at the first missing
 * id it leaves the labelled block and throws NullPointerException with that id's resource name.
 * inflate just produces the root view for bind.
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

public final class ContainerDetalleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final ActivityDetalleProductoBinding lyReal;

  private ContainerDetalleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuNewBinding lyBottomMenu,
      @NonNull ActivityDetalleProductoBinding lyReal) {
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
  public static ContainerDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only. The view is attached by hand below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.container_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDetalleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Any root other than a CoordinatorLayout fails this cast with ClassCastException.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      // The bottom menu is bound before ly_real is looked up, so errors from that bind come first.
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.ly_real;
      View lyReal = ViewBindings.findChildViewById(rootView, id);
      if (lyReal == null) {
        break missingId;
      }
      ActivityDetalleProductoBinding binding_lyReal = ActivityDetalleProductoBinding.bind(lyReal);

      return new ContainerDetalleBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyReal);
    }
    // id at this point is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
