/*
 * Gives typed access to the views of R.layout.widget_direccion_caja under a LinearLayout root: two
 * MaterialButtons, an AppCompatButton, a CardView, three nested LinearLayouts, a RadioButton, a
 * RadioGroup and three TextViews. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and then hand it to bind. bind resolves twelve required children by id,
 * one after another, and builds the immutable holder only when all are found. Otherwise it throws
 * a NullPointerException naming the first absent id, so the fields are non-null whenever a holder
 * exists.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetDireccionCajaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialButton btnEliminar;

  @NonNull
  public final AppCompatButton btnEnviar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout isFvorite;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout noFvorite;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtDir;

  @NonNull
  public final TextView txtPredeterminada;

  @NonNull
  public final TextView txtTelefono;

  private WidgetDireccionCajaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditar, @NonNull MaterialButton btnEliminar,
      @NonNull AppCompatButton btnEnviar, @NonNull CardView cardView,
      @NonNull LinearLayout isFvorite, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout noFvorite, @NonNull RadioButton radio,
      @NonNull RadioGroup radioGroup, @NonNull TextView txtDir,
      @NonNull TextView txtPredeterminada, @NonNull TextView txtTelefono) {
    this.rootView = rootView;
    this.btnEditar = btnEditar;
    this.btnEliminar = btnEliminar;
    this.btnEnviar = btnEnviar;
    this.cardView = cardView;
    this.isFvorite = isFvorite;
    this.layoutActions = layoutActions;
    this.noFvorite = noFvorite;
    this.radio = radio;
    this.radioGroup = radioGroup;
    this.txtDir = txtDir;
    this.txtPredeterminada = txtPredeterminada;
    this.txtTelefono = txtTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDireccionCajaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDireccionCajaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout's own root instead of the parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.widget_direccion_caja, parent, false);
    // A true attachToParent requires a non-null parent; a null one fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDireccionCajaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first miss; because id is set before each search,
    // the code after the block knows which one failed.
    missingId: {
      id = R.id.btn_editar;
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btn_eliminar;
      MaterialButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btn_enviar;
      AppCompatButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.isFvorite;
      LinearLayout isFvorite = ViewBindings.findChildViewById(rootView, id);
      if (isFvorite == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.noFvorite;
      LinearLayout noFvorite = ViewBindings.findChildViewById(rootView, id);
      if (noFvorite == null) {
        break missingId;
      }

      // radio and radioGroup are looked up independently by their own ids, so each must be present
      // somewhere under the root for binding to succeed.
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_dir;
      TextView txtDir = ViewBindings.findChildViewById(rootView, id);
      if (txtDir == null) {
        break missingId;
      }

      id = R.id.txt_predeterminada;
      TextView txtPredeterminada = ViewBindings.findChildViewById(rootView, id);
      if (txtPredeterminada == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      TextView txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a root of the wrong type is
      // reported as a ClassCastException only when no id is missing.
      return new WidgetDireccionCajaBinding((LinearLayout) rootView, btnEditar, btnEliminar,
          btnEnviar, cardView, isFvorite, layoutActions, noFvorite, radio, radioGroup, txtDir,
          txtPredeterminada, txtTelefono);
    }
    // If btn_enviar and txt_dir are both absent, the message names btn_enviar, because it is
    // checked first; getResourceName supplies the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
