/*
 * Binds the activity_caja_monedero layout, exposing its toolbar as a nested ToolbarGeneralBinding
 * plus two TextInputLayouts and a TextView. Both inflate paths end in bind. bind checks four ids
 * under the LinearLayout root, toolbar first, and throws NullPointerException naming the first one
 * it cannot find.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCajaMonederoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputMonedero;

  @NonNull
  public final TextInputLayout txtInputTipoPago;

  @NonNull
  public final TextView viewNumber;

  private ActivityCajaMonederoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextInputLayout txtInputMonedero,
      @NonNull TextInputLayout txtInputTipoPago, @NonNull TextView viewNumber) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtInputMonedero = txtInputMonedero;
    this.txtInputTipoPago = txtInputTipoPago;
    this.viewNumber = viewNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaMonederoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaMonederoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root bind expects; the parent,
    // if any, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_caja_monedero, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaMonederoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The toolbar is checked and wrapped first, so ToolbarGeneralBinding.bind has already run by
      // the time a missing input field is detected.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_input_monedero;
      TextInputLayout txtInputMonedero = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMonedero == null) {
        break missingId;
      }

      id = R.id.txt_input_tipo_pago;
      TextInputLayout txtInputTipoPago = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTipoPago == null) {
        break missingId;
      }

      id = R.id.viewNumber;
      TextView viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      // Reached only if all four lookups returned views; the LinearLayout cast is the last thing
      // that can fail.
      return new ActivityCajaMonederoBinding((LinearLayout) rootView, binding_toolbar,
          txtInputMonedero, txtInputTipoPago, viewNumber);
    }
    // Example: without viewNumber, the three earlier lookups pass and id is R.id.viewNumber at the
    // break, so the message ends in id/viewNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
