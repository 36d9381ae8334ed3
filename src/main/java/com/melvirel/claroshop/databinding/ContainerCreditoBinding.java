/*
 * Holds typed references for the container_credito layout: its CoordinatorLayout root plus two
 * nested bindings, one for the bottom menu and one for the ActivityCreditoBinding content. Callers
 * either inflate it or bind an existing view. bind checks ly_bottom_menu and then ly_real, in that
 * order, and throws on the first one absent, so a built instance always has both.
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

public final class ContainerCreditoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Aliases rootView: both are set from the same cast view in bind, so this public field and
   * getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final ActivityCreditoBinding lyReal;

  private ContainerCreditoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuNewBinding lyBottomMenu,
      @NonNull ActivityCreditoBinding lyReal) {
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
  public static ContainerCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachToRoot false keeps the returned view as the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.container_credito, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCreditoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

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
      ActivityCreditoBinding binding_lyReal = ActivityCreditoBinding.bind(lyReal);

      return new ContainerCreditoBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, binding_lyReal);
    }
    // getResourceName maps the int id held at the break to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
