/*
 * Binds the activity_eliminar_cuenta_success layout, a ConstraintLayout holding a MaterialButton,
 * an included toolbar and one text view. inflate creates the layout and calls bind. bind finds the
 * three children by id, wraps the toolbar view in a ToolbarGeneralCloseBinding, and throws rather
 * than return a binding with a missing view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEliminarCuentaSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  /**
   * The nested binding for the included toolbar, built from the view under R.id.toolbar.
   */
  @NonNull
  public final ToolbarGeneralCloseBinding toolbar;

  @NonNull
  public final TextView tvMsg;

  private ActivityEliminarCuentaSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull ToolbarGeneralCloseBinding toolbar,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliminarCuentaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliminarCuentaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root. addView attaches it afterward
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eliminar_cuenta_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliminarCuentaSuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure can name that view after the block.
    int id;
    missingId: {
      id = R.id.btn_aceptar;
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null.
      ToolbarGeneralCloseBinding binding_toolbar = ToolbarGeneralCloseBinding.bind(toolbar);

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivityEliminarCuentaSuccessBinding((ConstraintLayout) rootView, btnAceptar,
          binding_toolbar, tvMsg);
    }
    // Example: if btn_aceptar is missing, the first lookup breaks out at once and the message
    // names the package's ":id/btn_aceptar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
