/*
 * Binds the dialog_cantidad_carrito layout, whose LinearLayout root holds six required views:
 * TextViews btnAceptar, btnCancelar and txtTitle, EditText edCantidad, TextInputEditText edField
 * and TextInputLayout txtInputField. bind checks all six in declaration order and either returns a
 * binding holding every one or throws at the first absent id. Callers therefore never receive a
 * partly filled binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCantidadCarritoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAceptar;

  @NonNull
  public final TextView btnCancelar;

  @NonNull
  public final EditText edCantidad;

  @NonNull
  public final TextInputEditText edField;

  @NonNull
  public final TextInputLayout txtInputField;

  @NonNull
  public final TextView txtTitle;

  private DialogCantidadCarritoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAceptar, @NonNull TextView btnCancelar, @NonNull EditText edCantidad,
      @NonNull TextInputEditText edField, @NonNull TextInputLayout txtInputField,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.edCantidad = edCantidad;
    this.edField = edField;
    this.txtInputField = txtInputField;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCantidadCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's parent-dependent layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCantidadCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cantidad_carrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCantidadCarritoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Six lookups follow in this order. With btn_aceptar present and ed_cantidad and ed_field
      // both absent, the exception names ed_cantidad, the first absent id in order.
      id = R.id.btn_aceptar;
      TextView btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      TextView btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.ed_cantidad;
      EditText edCantidad = ViewBindings.findChildViewById(rootView, id);
      if (edCantidad == null) {
        break missingId;
      }

      // edField and txtInputField are two separate lookups by id, both searched below rootView;
      // finding one says nothing about the other.
      id = R.id.ed_field;
      TextInputEditText edField = ViewBindings.findChildViewById(rootView, id);
      if (edField == null) {
        break missingId;
      }

      id = R.id.txt_input_field;
      TextInputLayout txtInputField = ViewBindings.findChildViewById(rootView, id);
      if (txtInputField == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogCantidadCarritoBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          edCantidad, edField, txtInputField, txtTitle);
    }
    // This runs only on the failure path, turning the int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
