/*
 * Binds the activity_detalle_servicio_instalacion layout to typed fields: a ConstraintLayout root,
 * three image views, a nested toolbar binding and eight text views. Callers can use either inflate
 * overload, which inflates the layout and passes its root to bind, or they can call bind on a root
 * they already inflated. bind looks up every required child by id in a fixed order. It either
 * returns an instance with every field set or throws, so a finished binding never holds a null
 * view. All fields are final, so one instance describes one inflated layout for as long as it is
 * kept.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityDetalleServicioInstalacionBinding implements ViewBinding {
  /**
   * The layout's top view; callers reach it through getRoot from the ViewBinding interface, which
   * is why the field itself stays private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone1;

  @NonNull
  public final ImageView ivPhone2;

  @NonNull
  public final ImageView ivServicio;

  /**
   * A binding object rather than a view, built in bind from the view found under R.id.toolbar, so
   * the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarGeneralCloseBinding toolbar;

  @NonNull
  public final TextView tvServicio1;

  @NonNull
  public final TextView tvServicio2;

  @NonNull
  public final TextView tvServicioPhone1;

  @NonNull
  public final TextView tvServicioPhone2;

  @NonNull
  public final TextView tvServicioPhone3;

  @NonNull
  public final TextView tvServicioPhone4;

  @NonNull
  public final TextView tvTerminos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityDetalleServicioInstalacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhone1, @NonNull ImageView ivPhone2, @NonNull ImageView ivServicio,
      @NonNull ToolbarGeneralCloseBinding toolbar, @NonNull TextView tvServicio1,
      @NonNull TextView tvServicio2, @NonNull TextView tvServicioPhone1,
      @NonNull TextView tvServicioPhone2, @NonNull TextView tvServicioPhone3,
      @NonNull TextView tvServicioPhone4, @NonNull TextView tvTerminos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhone1 = ivPhone1;
    this.ivPhone2 = ivPhone2;
    this.ivServicio = ivServicio;
    this.toolbar = toolbar;
    this.tvServicio1 = tvServicio1;
    this.tvServicio2 = tvServicio2;
    this.tvServicioPhone1 = tvServicioPhone1;
    this.tvServicioPhone2 = tvServicioPhone2;
    this.tvServicioPhone3 = tvServicioPhone3;
    this.tvServicioPhone4 = tvServicioPhone4;
    this.tvTerminos = tvTerminos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleServicioInstalacionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleServicioInstalacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies the root's layout parameters,
    // and attaching happens separately below so the result is the layout's own top view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_detalle_servicio_instalacion, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleServicioInstalacionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left, id still
    // names the missing view.
    int id;
    // Breaking out of this labeled block is the only failure path; reaching the return inside it
    // means every lookup succeeded.
    missingId: {
      id = R.id.iv_phone1;
      ImageView ivPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone1 == null) {
        break missingId;
      }

      id = R.id.iv_phone2;
      ImageView ivPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone2 == null) {
        break missingId;
      }

      id = R.id.iv_servicio;
      ImageView ivServicio = ViewBindings.findChildViewById(rootView, id);
      if (ivServicio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind is never handed a null view; checking
      // the toolbar's own children is left to ToolbarGeneralCloseBinding.
      ToolbarGeneralCloseBinding binding_toolbar = ToolbarGeneralCloseBinding.bind(toolbar);

      id = R.id.tv_servicio1;
      TextView tvServicio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicio1 == null) {
        break missingId;
      }

      id = R.id.tv_servicio2;
      TextView tvServicio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicio2 == null) {
        break missingId;
      }

      id = R.id.tv_servicio_phone1;
      TextView tvServicioPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicioPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_servicio_phone2;
      TextView tvServicioPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicioPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_servicio_phone3;
      TextView tvServicioPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicioPhone3 == null) {
        break missingId;
      }

      id = R.id.tv_servicio_phone4;
      TextView tvServicioPhone4 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicioPhone4 == null) {
        break missingId;
      }

      id = R.id.tv_terminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // raises a ClassCastException here.
      return new ActivityDetalleServicioInstalacionBinding((ConstraintLayout) rootView, ivPhone1,
          ivPhone2, ivServicio, binding_toolbar, tvServicio1, tvServicio2, tvServicioPhone1,
          tvServicioPhone2, tvServicioPhone3, tvServicioPhone4, tvTerminos, tvTitle);
    }
    // Only the first missing view in lookup order is reported. Example: if iv_phone1 through
    // tv_servicio_phone4 are all found but tv_terminos is absent, id holds R.id.tv_terminos and
    // the message ends with the package name followed by ":id/tv_terminos".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
