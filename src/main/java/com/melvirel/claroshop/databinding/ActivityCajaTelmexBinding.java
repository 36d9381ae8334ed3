/*
 * Ties eight views of its activity layout to typed fields: two text inputs with their
 * TextInputLayout wrappers, a LinearLayout, two TextViews and the toolbar. inflate builds the tree
 * and passes its root to bind, which can also be called on an existing tree. bind checks the views
 * in a fixed order and constructs the binding only when all eight are present, so no public field
 * is ever null; the first missing view raises a NullPointerException that names it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCajaTelmexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edTelefono;

  /**
   * A LinearLayout container that the binding only stores; nothing here changes its visibility.
   */
  @NonNull
  public final LinearLayout lyHide;

  /**
   * Nested ToolbarGeneralBinding for the included toolbar rather than a raw View.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvImportante;

  @NonNull
  public final TextView tvRestablecer;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextInputLayout txtInputTelefono;

  private ActivityCajaTelmexBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edPassword, @NonNull TextInputEditText edTelefono,
      @NonNull LinearLayout lyHide, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView tvImportante, @NonNull TextView tvRestablecer,
      @NonNull TextInputLayout txtInputPassword, @NonNull TextInputLayout txtInputTelefono) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.edTelefono = edTelefono;
    this.lyHide = lyHide;
    this.toolbar = toolbar;
    this.tvImportante = tvImportante;
    this.tvRestablecer = tvRestablecer;
    this.txtInputPassword = txtInputPassword;
    this.txtInputTelefono = txtInputTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaTelmexBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without container layout parameters; the caller must place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaTelmexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the explicit addView below does any attaching; parent
    // only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_caja_telmex, parent, false);
    // If true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaTelmexBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still set to that view's ID. Example: if
    // ed_password and ed_telefono exist but ly_hide does not, the exception names ly_hide.
    missingId: {
      id = R.id.ed_password;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_telefono;
      TextInputEditText edTelefono = ViewBindings.findChildViewById(rootView, id);
      if (edTelefono == null) {
        break missingId;
      }

      id = R.id.ly_hide;
      LinearLayout lyHide = ViewBindings.findChildViewById(rootView, id);
      if (lyHide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached after the toolbar view is found, so its absence is reported from this method
      // under R.id.toolbar.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_importante;
      TextView tvImportante = ViewBindings.findChildViewById(rootView, id);
      if (tvImportante == null) {
        break missingId;
      }

      id = R.id.tv_restablecer;
      TextView tvRestablecer = ViewBindings.findChildViewById(rootView, id);
      if (tvRestablecer == null) {
        break missingId;
      }

      id = R.id.txt_input_password;
      TextInputLayout txtInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPassword == null) {
        break missingId;
      }

      id = R.id.txt_input_telefono;
      TextInputLayout txtInputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTelefono == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityCajaTelmexBinding((LinearLayout) rootView, edPassword, edTelefono, lyHide,
          binding_toolbar, tvImportante, tvRestablecer, txtInputPassword, txtInputTelefono);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so no caller holds one with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
