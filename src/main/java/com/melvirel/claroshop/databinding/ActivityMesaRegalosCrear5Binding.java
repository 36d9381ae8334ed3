/*
 * Binds the activity_mesa_regalos_crear5 layout to typed references: a LinearLayout root, the
 * btn_action MaterialButton, a TextInputEditText, a TextInputLayout, the tvStep TextView and the
 * toolbar wrapped in a ToolbarGeneralBinding. Both inflate overloads end in bind, which checks
 * five ids in turn and calls the private constructor only when all are found. The first missing id
 * ends binding with a NullPointerException that names it. Fields are final and set once.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosCrear5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * edFecha and txtInputFecha are each looked up from the root by their own id, so the edit text
   * is not reached through the layout field.
   */
  @NonNull
  public final TextInputEditText edFecha;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextInputLayout txtInputFecha;

  private ActivityMesaRegalosCrear5Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edFecha,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvStep,
      @NonNull TextInputLayout txtInputFecha) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edFecha = edFecha;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
    this.txtInputFecha = txtInputFecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCrear5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrear5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; parent only supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrear5Binding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup so that after a break it names the view that was not found.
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
      // The toolbar is wrapped before tvStep and txt_input_fecha are looked up, so those lookups
      // run only after this call returns.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.txt_input_fecha;
      TextInputLayout txtInputFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtInputFecha == null) {
        break missingId;
      }

      return new ActivityMesaRegalosCrear5Binding((LinearLayout) rootView, btnAction, edFecha,
          binding_toolbar, tvStep, txtInputFecha);
    }
    // For example, without ed_fecha the message ends in id/ed_fecha, taken from the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
