/*
 * Binds widget_credito_plan_pago, a ConstraintLayout with a checkbox, an edit text inside its own
 * TextInputLayout field, two guidelines, an image, nested layouts and six text views, to typed
 * non-null fields. inflate builds the tree and passes the root to bind. bind searches for
 * seventeen children by id and takes the root itself as lyPlanGeneral. A single absent child makes
 * bind throw, so a binding either has every field set or is never created.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetCreditoPlanPagoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chPlan;

  @NonNull
  public final TextInputEditText etMonto;

  /**
   * gl33 and gl66 are both required by bind even though guidelines only position other views;
   * dropping either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gl33;

  @NonNull
  public final Guideline gl66;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ConstraintLayout lyPagoMinimo;

  /**
   * Holds the same object as rootView, because the layout root carries the ly_plan_general id.
   */
  @NonNull
  public final ConstraintLayout lyPlanGeneral;

  @NonNull
  public final ConstraintLayout lyPlanPrecios;

  @NonNull
  public final ConstraintLayout lySaldoActual;

  @NonNull
  public final ConstraintLayout lySaldoFacturado;

  /**
   * Each of the three value views tv_pago_minimo, tv_saldo_actual and tv_saldo_facturado has a
   * separate view whose id ends in _label; all six are looked up and required independently.
   */
  @NonNull
  public final TextView tvPagoMinimo;

  @NonNull
  public final TextView tvPagoMinimoLabel;

  @NonNull
  public final TextView tvSaldoActual;

  @NonNull
  public final TextView tvSaldoActualLabel;

  @NonNull
  public final TextView tvSaldoFacturado;

  @NonNull
  public final TextView tvSaldoFacturadoLabel;

  @NonNull
  public final TextInputLayout txtInputMonto;

  /**
   * Plain View type, so bind checks only that view_item_plan1 exists, not its class.
   */
  @NonNull
  public final View viewItemPlan1;

  /**
   * Private, so instances come only from bind; the nineteen arguments arrive non-null and each is
   * stored once.
   */
  private WidgetCreditoPlanPagoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chPlan,
      @NonNull TextInputEditText etMonto, @NonNull Guideline gl33, @NonNull Guideline gl66,
      @NonNull ImageView ivDown, @NonNull ConstraintLayout lyPagoMinimo,
      @NonNull ConstraintLayout lyPlanGeneral, @NonNull ConstraintLayout lyPlanPrecios,
      @NonNull ConstraintLayout lySaldoActual, @NonNull ConstraintLayout lySaldoFacturado,
      @NonNull TextView tvPagoMinimo, @NonNull TextView tvPagoMinimoLabel,
      @NonNull TextView tvSaldoActual, @NonNull TextView tvSaldoActualLabel,
      @NonNull TextView tvSaldoFacturado, @NonNull TextView tvSaldoFacturadoLabel,
      @NonNull TextInputLayout txtInputMonto, @NonNull View viewItemPlan1) {
    this.rootView = rootView;
    this.chPlan = chPlan;
    this.etMonto = etMonto;
    this.gl33 = gl33;
    this.gl66 = gl66;
    this.ivDown = ivDown;
    this.lyPagoMinimo = lyPagoMinimo;
    this.lyPlanGeneral = lyPlanGeneral;
    this.lyPlanPrecios = lyPlanPrecios;
    this.lySaldoActual = lySaldoActual;
    this.lySaldoFacturado = lySaldoFacturado;
    this.tvPagoMinimo = tvPagoMinimo;
    this.tvPagoMinimoLabel = tvPagoMinimoLabel;
    this.tvSaldoActual = tvSaldoActual;
    this.tvSaldoActualLabel = tvSaldoActualLabel;
    this.tvSaldoFacturado = tvSaldoFacturado;
    this.tvSaldoFacturadoLabel = tvSaldoFacturadoLabel;
    this.txtInputMonto = txtInputMonto;
    this.viewItemPlan1 = viewItemPlan1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditoPlanPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditoPlanPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's root, which bind needs; parent, when given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.widget_credito_plan_pago, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditoPlanPagoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_plan;
      CheckBox chPlan = ViewBindings.findChildViewById(rootView, id);
      if (chPlan == null) {
        break missingId;
      }

      id = R.id.et_monto;
      TextInputEditText etMonto = ViewBindings.findChildViewById(rootView, id);
      if (etMonto == null) {
        break missingId;
      }

      id = R.id.gl_33;
      Guideline gl33 = ViewBindings.findChildViewById(rootView, id);
      if (gl33 == null) {
        break missingId;
      }

      id = R.id.gl_66;
      Guideline gl66 = ViewBindings.findChildViewById(rootView, id);
      if (gl66 == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ly_pago_minimo;
      ConstraintLayout lyPagoMinimo = ViewBindings.findChildViewById(rootView, id);
      if (lyPagoMinimo == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups because findChildViewById does not match
      // rootView itself. If ch_plan through ly_pago_minimo are found but the root is, say, a
      // FrameLayout, a ClassCastException is thrown here and ly_plan_precios is never searched.
      ConstraintLayout lyPlanGeneral = (ConstraintLayout) rootView;

      id = R.id.ly_plan_precios;
      ConstraintLayout lyPlanPrecios = ViewBindings.findChildViewById(rootView, id);
      if (lyPlanPrecios == null) {
        break missingId;
      }

      id = R.id.ly_saldo_actual;
      ConstraintLayout lySaldoActual = ViewBindings.findChildViewById(rootView, id);
      if (lySaldoActual == null) {
        break missingId;
      }

      id = R.id.ly_saldo_facturado;
      ConstraintLayout lySaldoFacturado = ViewBindings.findChildViewById(rootView, id);
      if (lySaldoFacturado == null) {
        break missingId;
      }

      id = R.id.tv_pago_minimo;
      TextView tvPagoMinimo = ViewBindings.findChildViewById(rootView, id);
      if (tvPagoMinimo == null) {
        break missingId;
      }

      id = R.id.tv_pago_minimo_label;
      TextView tvPagoMinimoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPagoMinimoLabel == null) {
        break missingId;
      }

      id = R.id.tv_saldo_actual;
      TextView tvSaldoActual = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoActual == null) {
        break missingId;
      }

      id = R.id.tv_saldo_actual_label;
      TextView tvSaldoActualLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoActualLabel == null) {
        break missingId;
      }

      id = R.id.tv_saldo_facturado;
      TextView tvSaldoFacturado = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoFacturado == null) {
        break missingId;
      }

      id = R.id.tv_saldo_facturado_label;
      TextView tvSaldoFacturadoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoFacturadoLabel == null) {
        break missingId;
      }

      id = R.id.txt_input_monto;
      TextInputLayout txtInputMonto = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMonto == null) {
        break missingId;
      }

      id = R.id.view_item_plan1;
      View viewItemPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPlan1 == null) {
        break missingId;
      }

      // Casts the same root again for the private rootView field, which getRoot returns.
      return new WidgetCreditoPlanPagoBinding((ConstraintLayout) rootView, chPlan, etMonto, gl33,
          gl66, ivDown, lyPagoMinimo, lyPlanGeneral, lyPlanPrecios, lySaldoActual, lySaldoFacturado,
          tvPagoMinimo, tvPagoMinimoLabel, tvSaldoActual, tvSaldoActualLabel, tvSaldoFacturado,
          tvSaldoFacturadoLabel, txtInputMonto, viewItemPlan1);
    }
    // The resource name reads like "com.melvirel.claroshop:id/et_monto", which names the id to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so no partially filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
