/*
 * Binds the activity_mesa_regalos_finalizar1 layout: an action button, a date text field, three
 * text input layouts and a nested toolbar binding, all under a LinearLayout root. The inflate
 * overloads build the tree and call bind. bind fetches the six ids in order and either returns a
 * filled instance or throws a NullPointerException carrying the resource name of the first absent
 * id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosFinalizar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Only the date field is bound as an edit text; for the other three inputs just the
   * TextInputLayout is held, so their text has to be reached through those layouts.
   */
  @NonNull
  public final TextInputEditText edFecha;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputFestejado;

  @NonNull
  public final TextInputLayout txtInputMensaje;

  @NonNull
  public final TextInputLayout txtInputNombre;

  /**
   * Private and called only from bind, with arguments in field order; the three TextInputLayout
   * parameters share a type, so swapping two would still compile.
   */
  private ActivityMesaRegalosFinalizar1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edFecha,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextInputLayout txtInputFestejado,
      @NonNull TextInputLayout txtInputMensaje, @NonNull TextInputLayout txtInputNombre) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edFecha = edFecha;
    this.toolbar = toolbar;
    this.txtInputFestejado = txtInputFestejado;
    this.txtInputMensaje = txtInputMensaje;
    this.txtInputNombre = txtInputNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosFinalizar1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosFinalizar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; parent only shapes the root's layout params, and
    // the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_finalizar1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosFinalizar1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ed_fecha;
      TextInputEditText edFecha = ViewBindings.findChildViewById(rootView, id);
      if (edFecha == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the three layout lookups, so if a later id is missing the method throws after
      // this nested binding has already been built.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_input_festejado;
      TextInputLayout txtInputFestejado = ViewBindings.findChildViewById(rootView, id);
      if (txtInputFestejado == null) {
        break missingId;
      }

      id = R.id.txt_input_mensaje;
      TextInputLayout txtInputMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMensaje == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre;
      TextInputLayout txtInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombre == null) {
        break missingId;
      }

      // Reached only if all six lookups found a view; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityMesaRegalosFinalizar1Binding((LinearLayout) rootView, btnAction, edFecha,
          binding_toolbar, txtInputFestejado, txtInputMensaje, txtInputNombre);
    }
    // id still holds the failed lookup, e.g. "com.melvirel.claroshop:id/txt_input_nombre" if
    // that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
