/*
 * Binds the views of the activity_mesa_regalos_crear6 layout to typed fields: a button, a date
 * text field and its layout, a switch, two text views and a nested toolbar binding. Either inflate
 * overload builds the view tree and hands its root to bind, or a caller can call bind on a tree it
 * already holds. bind fetches every required view by id in a fixed order and either returns a
 * fully populated instance or throws.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosCrear6Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the root it is given to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextInputEditText edFecha;

  @NonNull
  public final Switch switchTerminos;

  @NonNull
  public final TextView terms;

  /**
   * Holds the toolbar subtree wrapped in its own binding rather than as a raw view, so the
   * toolbar's children are reached through that object.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextInputLayout txtInputFecha;

  private ActivityMesaRegalosCrear6Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edFecha,
      @NonNull Switch switchTerminos, @NonNull TextView terms, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView tvStep, @NonNull TextInputLayout txtInputFecha) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edFecha = edFecha;
    this.switchTerminos = switchTerminos;
    this.terms = terms;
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
  public static ActivityMesaRegalosCrear6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without layout params from a parent and left
    // detached; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrear6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false in this call and is done by the addView below instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrear6Binding bind(@NonNull View rootView) {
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

      id = R.id.switchTerminos;
      Switch switchTerminos = ViewBindings.findChildViewById(rootView, id);
      if (switchTerminos == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the nested toolbar binding's bind takes the subtree
      // root; a missing toolbar stops the search before that nested bind runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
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

      // Reached only when all seven lookups succeeded, so every public field is non-null as
      // annotated.
      return new ActivityMesaRegalosCrear6Binding((LinearLayout) rootView, btnAction, edFecha,
          switchTerminos, terms, binding_toolbar, tvStep, txtInputFecha);
    }
    // id still holds the failed lookup, so the name has the form "package:id/entry", e.g.
    // "com.melvirel.claroshop:id/btn_action" if btn_action was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
