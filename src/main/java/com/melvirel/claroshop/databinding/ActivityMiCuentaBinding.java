/*
 * Holds typed references to the views of the activity_mi_cuenta layout, so callers do not have to
 * look each one up. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each required child by id, wraps the included bottom-menu view in its own binding, and passes
 * everything to the private constructor. A caller may also call bind directly on a tree that is
 * already inflated. Every reference is final and set once, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMiCuentaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explora;

  /**
   * Holds the binding built over the view found under ly_bottom_menu, not that raw view; reach the
   * included layout's children through this object.
   */
  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final LinearLayout lyConditionLogin;

  @NonNull
  public final ConstraintLayout lyLogin;

  @NonNull
  public final LinearLayout menuAjustes;

  @NonNull
  public final LinearLayout menuCreditoSears;

  @NonNull
  public final LinearLayout menuDeseos;

  @NonNull
  public final LinearLayout menuDirecciones;

  @NonNull
  public final LinearLayout menuPedidos;

  @NonNull
  public final LinearLayout menuUltimosVisto;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree;
   * the fields keep the arguments exactly as given.
   */
  private ActivityMiCuentaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView explora,
      @NonNull LyBottomMenuNewBinding lyBottomMenu, @NonNull LinearLayout lyConditionLogin,
      @NonNull ConstraintLayout lyLogin, @NonNull LinearLayout menuAjustes,
      @NonNull LinearLayout menuCreditoSears, @NonNull LinearLayout menuDeseos,
      @NonNull LinearLayout menuDirecciones, @NonNull LinearLayout menuPedidos,
      @NonNull LinearLayout menuUltimosVisto, @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.explora = explora;
    this.lyBottomMenu = lyBottomMenu;
    this.lyConditionLogin = lyConditionLogin;
    this.lyLogin = lyLogin;
    this.menuAjustes = menuAjustes;
    this.menuCreditoSears = menuCreditoSears;
    this.menuDeseos = menuDeseos;
    this.menuDirecciones = menuDirecciones;
    this.menuPedidos = menuPedidos;
    this.menuUltimosVisto = menuUltimosVisto;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still lets the inflater
    // build layout parameters for the root. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mi_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiCuentaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss. If both tv_email and tv_name are
    // absent, the error names tv_email.
    missingId: {
      id = R.id.explora;
      TextView explora = ViewBindings.findChildViewById(rootView, id);
      if (explora == null) {
        break missingId;
      }

      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check above, so the nested bind is never
      // handed null.
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.ly_condition_login;
      LinearLayout lyConditionLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyConditionLogin == null) {
        break missingId;
      }

      id = R.id.ly_login;
      ConstraintLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.menu_ajustes;
      LinearLayout menuAjustes = ViewBindings.findChildViewById(rootView, id);
      if (menuAjustes == null) {
        break missingId;
      }

      id = R.id.menu_credito_sears;
      LinearLayout menuCreditoSears = ViewBindings.findChildViewById(rootView, id);
      if (menuCreditoSears == null) {
        break missingId;
      }

      id = R.id.menu_deseos;
      LinearLayout menuDeseos = ViewBindings.findChildViewById(rootView, id);
      if (menuDeseos == null) {
        break missingId;
      }

      id = R.id.menu_direcciones;
      LinearLayout menuDirecciones = ViewBindings.findChildViewById(rootView, id);
      if (menuDirecciones == null) {
        break missingId;
      }

      id = R.id.menu_pedidos;
      LinearLayout menuPedidos = ViewBindings.findChildViewById(rootView, id);
      if (menuPedidos == null) {
        break missingId;
      }

      id = R.id.menu_ultimos_visto;
      LinearLayout menuUltimosVisto = ViewBindings.findChildViewById(rootView, id);
      if (menuUltimosVisto == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityMiCuentaBinding((ConstraintLayout) rootView, explora, binding_lyBottomMenu,
          lyConditionLogin, lyLogin, menuAjustes, menuCreditoSears, menuDeseos, menuDirecciones,
          menuPedidos, menuUltimosVisto, tvEmail, tvName);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry.
    // For a missing tv_name, the message is Missing required view with ID: followed by a name
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
