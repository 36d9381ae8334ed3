/*
 * Ties the activity_caja_tarjeta_credito_editar layout's four text inputs, their four
 * TextInputLayout wrappers and the toolbar to typed fields. inflate builds the tree and passes its
 * root to bind, and bind can also be called on an existing tree. bind checks the nine views one at
 * a time and builds the instance only when all are present, so no public field is ever null. Each
 * edit field and its wrapper are stored separately, so callers reach the input and the layout
 * around it through different fields.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCajaTarjetaCreditoEditarBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, returned by getRoot; no public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edAnio;

  @NonNull
  public final TextInputEditText edMes;

  @NonNull
  public final TextInputEditText edNombre;

  @NonNull
  public final TextInputEditText edNumTarjeta;

  /**
   * Nested binding for the included toolbar; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputAnio;

  @NonNull
  public final TextInputLayout txtInputMes;

  @NonNull
  public final TextInputLayout txtInputNombre;

  @NonNull
  public final TextInputLayout txtInputNumTarjeta;

  private ActivityCajaTarjetaCreditoEditarBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edAnio, @NonNull TextInputEditText edMes,
      @NonNull TextInputEditText edNombre, @NonNull TextInputEditText edNumTarjeta,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextInputLayout txtInputAnio,
      @NonNull TextInputLayout txtInputMes, @NonNull TextInputLayout txtInputNombre,
      @NonNull TextInputLayout txtInputNumTarjeta) {
    this.rootView = rootView;
    this.edAnio = edAnio;
    this.edMes = edMes;
    this.edNombre = edNombre;
    this.edNumTarjeta = edNumTarjeta;
    this.toolbar = toolbar;
    this.txtInputAnio = txtInputAnio;
    this.txtInputMes = txtInputMes;
    this.txtInputNombre = txtInputNombre;
    this.txtInputNumTarjeta = txtInputNumTarjeta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaTarjetaCreditoEditarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment; the caller places
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaTarjetaCreditoEditarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_caja_tarjeta_credito_editar, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaTarjetaCreditoEditarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null leaves the block. Example: if ed_anio is found
    // but ed_mes is not, id is R.id.ed_mes and the exception names ed_mes, even if later views are
    // also absent.
    missingId: {
      id = R.id.ed_anio;
      TextInputEditText edAnio = ViewBindings.findChildViewById(rootView, id);
      if (edAnio == null) {
        break missingId;
      }

      id = R.id.ed_mes;
      TextInputEditText edMes = ViewBindings.findChildViewById(rootView, id);
      if (edMes == null) {
        break missingId;
      }

      id = R.id.ed_nombre;
      TextInputEditText edNombre = ViewBindings.findChildViewById(rootView, id);
      if (edNombre == null) {
        break missingId;
      }

      id = R.id.ed_num_tarjeta;
      TextInputEditText edNumTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (edNumTarjeta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing toolbar is reported under R.id.toolbar from
      // this method.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_input_anio;
      TextInputLayout txtInputAnio = ViewBindings.findChildViewById(rootView, id);
      if (txtInputAnio == null) {
        break missingId;
      }

      id = R.id.txt_input_mes;
      TextInputLayout txtInputMes = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMes == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre;
      TextInputLayout txtInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombre == null) {
        break missingId;
      }

      id = R.id.txt_input_num_tarjeta;
      TextInputLayout txtInputNumTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNumTarjeta == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityCajaTarjetaCreditoEditarBinding((LinearLayout) rootView, edAnio, edMes,
          edNombre, edNumTarjeta, binding_toolbar, txtInputAnio, txtInputMes, txtInputNombre,
          txtInputNumTarjeta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning, so a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
