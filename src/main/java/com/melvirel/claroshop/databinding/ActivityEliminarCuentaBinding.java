/*
 * Binds the activity_eliminar_cuenta layout: a ConstraintLayout root with a MaterialButton, an
 * image, a linear layout, an included toolbar and two text views. Both inflate overloads inflate
 * the layout without attaching it and then call bind. bind resolves each child by id in a fixed
 * order, wraps the toolbar view in a ToolbarGeneralBinding, and either returns an instance with
 * all fields set or throws with the first missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEliminarCuentaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView imgClaroshop;

  @NonNull
  public final LinearLayout lyInfoAlEliminar;

  /**
   * A nested binding rather than a view; bind creates it from the view under R.id.toolbar after
   * checking that view exists.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvPrivilegios;

  @NonNull
  public final TextView tvTuCuenta;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityEliminarCuentaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull ImageView imgClaroshop,
      @NonNull LinearLayout lyInfoAlEliminar, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView tvPrivilegios, @NonNull TextView tvTuCuenta) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgClaroshop = imgClaroshop;
    this.lyInfoAlEliminar = lyInfoAlEliminar;
    this.toolbar = toolbar;
    this.tvPrivilegios = tvPrivilegios;
    this.tvTuCuenta = tvTuCuenta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only sets the root's layout parameters. The explicit addView
    // attaches the root and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eliminar_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliminarCuentaBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on failure it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_claroshop;
      ImageView imgClaroshop = ViewBindings.findChildViewById(rootView, id);
      if (imgClaroshop == null) {
        break missingId;
      }

      id = R.id.ly_info_al_eliminar;
      LinearLayout lyInfoAlEliminar = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoAlEliminar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind is never given a null view.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_privilegios;
      TextView tvPrivilegios = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegios == null) {
        break missingId;
      }

      id = R.id.tv_tu_cuenta;
      TextView tvTuCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvTuCuenta == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new ActivityEliminarCuentaBinding((ConstraintLayout) rootView, btnDelete, imgClaroshop,
          lyInfoAlEliminar, binding_toolbar, tvPrivilegios, tvTuCuenta);
    }
    // Example: with btn_delete, img_claroshop and ly_info_al_eliminar present but no toolbar, id
    // is R.id.toolbar and the message ends in ":id/toolbar"; tv_privilegios is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
