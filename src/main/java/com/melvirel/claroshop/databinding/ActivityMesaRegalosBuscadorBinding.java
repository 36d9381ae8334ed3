/*
 * Gives typed access to the views of the activity_mesa_regalos_buscador layout: a MaterialButton,
 * four TextInputLayout fields and the toolbar, kept as its own nested binding. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks up each child by ID, wraps the
 * toolbar, and calls the private constructor only after every lookup succeeds. A missing child
 * ends bind with a NullPointerException naming its ID, so a returned binding has all its fields
 * set.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosBuscadorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Each of the four TextInputLayout fields is the outer wrapper, not the text box; the typed text
   * is reached through getEditText(), which returns null if the wrapper holds no EditText.
   */
  @NonNull
  public final TextInputLayout fecha;

  @NonNull
  public final TextInputLayout nombreFestejados;

  @NonNull
  public final TextInputLayout numeroEvento;

  @NonNull
  public final TextInputLayout tipoEvento;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityMesaRegalosBuscadorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputLayout fecha,
      @NonNull TextInputLayout nombreFestejados, @NonNull TextInputLayout numeroEvento,
      @NonNull TextInputLayout tipoEvento, @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.fecha = fecha;
    this.nombreFestejados = nombreFestejados;
    this.numeroEvento = numeroEvento;
    this.tipoEvento = tipoEvento;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's LayoutParams here; the view joins parent
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_buscador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosBuscadorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextInputLayout fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.nombreFestejados;
      TextInputLayout nombreFestejados = ViewBindings.findChildViewById(rootView, id);
      if (nombreFestejados == null) {
        break missingId;
      }

      id = R.id.numeroEvento;
      TextInputLayout numeroEvento = ViewBindings.findChildViewById(rootView, id);
      if (numeroEvento == null) {
        break missingId;
      }

      id = R.id.tipoEvento;
      TextInputLayout tipoEvento = ViewBindings.findChildViewById(rootView, id);
      if (tipoEvento == null) {
        break missingId;
      }

      // The toolbar is checked last here, so a missing toolbar is reported only when the button
      // and all four input fields were found, and its bind call also runs after every other
      // lookup.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // Needs rootView to be a LinearLayout; any other root type with all six IDs present throws
      // ClassCastException here.
      return new ActivityMesaRegalosBuscadorBinding((LinearLayout) rootView, btnAction, fecha,
          nombreFestejados, numeroEvento, tipoEvento, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
