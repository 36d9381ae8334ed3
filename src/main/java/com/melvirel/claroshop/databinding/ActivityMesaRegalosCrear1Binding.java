/*
 * Binds the activity_mesa_regalos_crear1 layout to typed view references: a LinearLayout root, the
 * btn_action MaterialButton, a FlexboxLayout, the lyOtro LinearLayout, a RecyclerView, a
 * TextInputLayout and the toolbar wrapped in a ToolbarGeneralBinding. The inflate overloads create
 * the view tree, and bind looks up the six required ids in turn before calling the private
 * constructor. The first id that cannot be found ends binding with a NullPointerException that
 * names it. Fields are final and assigned once.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosCrear1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final FlexboxLayout flexEventos;

  @NonNull
  public final LinearLayout lyOtro;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputEvento;

  /**
   * Argument order must match the call in bind, because rootView and lyOtro are both LinearLayouts
   * and a swap between them would still compile.
   */
  private ActivityMesaRegalosCrear1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull FlexboxLayout flexEventos,
      @NonNull LinearLayout lyOtro, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextInputLayout txtInputEvento) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.flexEventos = flexEventos;
    this.lyOtro = lyOtro;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtInputEvento = txtInputEvento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCrear1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrear1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; parent only supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrear1Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the labeled block can
    // name whichever view was missing.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.flex_eventos;
      // The lookup's type is inferred from the assignment, so a view with this id but a different
      // class throws ClassCastException here instead of the missing-id error.
      FlexboxLayout flexEventos = ViewBindings.findChildViewById(rootView, id);
      if (flexEventos == null) {
        break missingId;
      }

      id = R.id.lyOtro;
      LinearLayout lyOtro = ViewBindings.findChildViewById(rootView, id);
      if (lyOtro == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped right after it is found; txt_input_evento is checked only
      // after that call returns.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_input_evento;
      TextInputLayout txtInputEvento = ViewBindings.findChildViewById(rootView, id);
      if (txtInputEvento == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise the cast throws; all six lookups have succeeded
      // by this point.
      return new ActivityMesaRegalosCrear1Binding((LinearLayout) rootView, btnAction, flexEventos,
          lyOtro, recyclerView, binding_toolbar, txtInputEvento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
