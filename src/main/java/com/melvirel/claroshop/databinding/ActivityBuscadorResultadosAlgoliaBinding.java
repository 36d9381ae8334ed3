/*
 * Wraps the activity_buscador_resultados_algolia layout, whose root is a CoordinatorLayout. It
 * exposes that root, an included bottom menu wrapped in its own binding type, and a fragment
 * container. Every inflation path ends in bind, which checks two child ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityBuscadorResultadosAlgoliaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, so it needs no lookup and can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout drawerLayout;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under
   * ly_bottom_menu.
   */
  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityBuscadorResultadosAlgoliaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout drawerLayout, @NonNull LyBottomMenuNewBinding lyBottomMenu,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lyBottomMenu = lyBottomMenu;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscadorResultadosAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscadorResultadosAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is handed to bind; attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buscador_resultados_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscadorResultadosAlgoliaBinding bind(@NonNull View rootView) {
    // The root view doubles as the drawer layout.
    CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before nav_host_fragment is looked up.
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityBuscadorResultadosAlgoliaBinding((CoordinatorLayout) rootView, drawerLayout,
          binding_lyBottomMenu, navHostFragment);
    }
    // Reached only through a break, so id names whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
