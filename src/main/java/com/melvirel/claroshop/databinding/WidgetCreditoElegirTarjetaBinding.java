/*
 * Gives typed, non-null access to the views of the card layout widget_credito_elegir_tarjeta:
 * three buttons, an edit text, a TextInputLayout, a radio button, an image, three text views, a
 * guideline and a nested ConstraintLayout. inflate builds the tree and hands its root to bind.
 * bind requires all twelve children, searches for them in declaration order and throws on the
 * first absent one. getRoot returns the outer CardView.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetCreditoElegirTarjetaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextInputEditText etCvv;

  /**
   * A Guideline only positions other views, yet bind still requires it, so removing gl_5 from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline gl5;

  @NonNull
  public final ImageView ivMarca;

  @NonNull
  public final ConstraintLayout lyCardOptions;

  @NonNull
  public final RadioButton rbTarjeta;

  @NonNull
  public final TextView tvCaducidad;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextInputLayout txtInputCvv;

  /**
   * Private, so every instance comes from bind with all twelve children already found; the fields
   * are assigned once and never reassigned.
   */
  private WidgetCreditoElegirTarjetaBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnPay, @NonNull TextInputEditText etCvv, @NonNull Guideline gl5,
      @NonNull ImageView ivMarca, @NonNull ConstraintLayout lyCardOptions,
      @NonNull RadioButton rbTarjeta, @NonNull TextView tvCaducidad, @NonNull TextView tvMarca,
      @NonNull TextView tvNombre, @NonNull TextInputLayout txtInputCvv) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPay = btnPay;
    this.etCvv = etCvv;
    this.gl5 = gl5;
    this.ivMarca = ivMarca;
    this.lyCardOptions = lyCardOptions;
    this.rbTarjeta = rbTarjeta;
    this.tvCaducidad = tvCaducidad;
    this.tvMarca = tvMarca;
    this.tvNombre = tvNombre;
    this.txtInputCvv = txtInputCvv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditoElegirTarjetaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditoElegirTarjetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root even when parent is
    // given; parent is used only to build suitable LayoutParams.
    View root = inflater.inflate(R.layout.widget_credito_elegir_tarjeta, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditoElegirTarjetaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      TextInputEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.gl_5;
      Guideline gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = R.id.iv_marca;
      ImageView ivMarca = ViewBindings.findChildViewById(rootView, id);
      if (ivMarca == null) {
        break missingId;
      }

      id = R.id.ly_card_options;
      ConstraintLayout lyCardOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyCardOptions == null) {
        break missingId;
      }

      id = R.id.rb_tarjeta;
      RadioButton rbTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (rbTarjeta == null) {
        break missingId;
      }

      id = R.id.tv_caducidad;
      TextView tvCaducidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCaducidad == null) {
        break missingId;
      }

      id = R.id.tv_marca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tv_nombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.txt_input_cvv;
      TextInputLayout txtInputCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCvv == null) {
        break missingId;
      }

      // The layout root must be a CardView or a subclass; otherwise this cast throws a
      // ClassCastException after all twelve lookups have succeeded.
      return new WidgetCreditoElegirTarjetaBinding((CardView) rootView, btnDelete, btnEdit, btnPay,
          etCvv, gl5, ivMarca, lyCardOptions, rbTarjeta, tvCaducidad, tvMarca, tvNombre,
          txtInputCvv);
    }
    // The message carries the full resource name, for example
    // "com.melvirel.claroshop:id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never hold a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
