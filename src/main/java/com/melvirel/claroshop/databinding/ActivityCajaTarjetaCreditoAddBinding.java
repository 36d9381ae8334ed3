/*
 * Looks up the views of the activity_caja_tarjeta_credito_add layout once and exposes them as
 * typed final fields, so callers avoid repeated findViewById calls. Callers get an instance either
 * from inflate, which builds the view tree and then delegates to bind, or by handing an already
 * inflated root straight to bind. bind resolves every required child by resource ID and fails on
 * the first one it cannot find. The toolbar child is wrapped in its own nested
 * ToolbarGeneralBinding rather than kept as a bare view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable holder: each field is assigned once in the private constructor, and the static
 * factories below are the only way to obtain an instance.
 */
public final class ActivityCajaTarjetaCreditoAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the top-level LinearLayout only via
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cCardBack;

  @NonNull
  public final ConstraintLayout cCardFront;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardFront;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextInputEditText edAnio;

  @NonNull
  public final TextInputEditText edCvv;

  @NonNull
  public final TextInputEditText edMes;

  @NonNull
  public final TextInputEditText edNombre;

  @NonNull
  public final TextInputEditText edNumTarjeta;

  @NonNull
  public final ImageView icBanco;

  @NonNull
  public final ImageView icBancoBack;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView2;

  /**
   * Holds a nested binding, not a View, so the toolbar's own children are reached as
   * toolbar.<field>; its root view is whatever ToolbarGeneralBinding exposes.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvAnio;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvCvvAmex;

  @NonNull
  public final TextView tvDecoration;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextInputLayout txtInputAnio;

  @NonNull
  public final TextInputLayout txtInputCvv;

  @NonNull
  public final TextInputLayout txtInputMes;

  @NonNull
  public final TextInputLayout txtInputNombre;

  @NonNull
  public final TextInputLayout txtInputNumTarjeta;

  private ActivityCajaTarjetaCreditoAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cCardBack, @NonNull ConstraintLayout cCardFront,
      @NonNull CardView cardBack, @NonNull CardView cardFront, @NonNull TextView cardName,
      @NonNull TextView cardNumber, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextInputEditText edAnio, @NonNull TextInputEditText edCvv,
      @NonNull TextInputEditText edMes, @NonNull TextInputEditText edNombre,
      @NonNull TextInputEditText edNumTarjeta, @NonNull ImageView icBanco,
      @NonNull ImageView icBancoBack, @NonNull ImageView imageView8, @NonNull ImageView imgStatus,
      @NonNull LinearLayout linearLayout6, @NonNull TextView textView2,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvAnio, @NonNull TextView tvCvv,
      @NonNull TextView tvCvvAmex, @NonNull TextView tvDecoration, @NonNull TextView tvMes,
      @NonNull TextInputLayout txtInputAnio, @NonNull TextInputLayout txtInputCvv,
      @NonNull TextInputLayout txtInputMes, @NonNull TextInputLayout txtInputNombre,
      @NonNull TextInputLayout txtInputNumTarjeta) {
    this.rootView = rootView;
    this.cCardBack = cCardBack;
    this.cCardFront = cCardFront;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.constraintLayout4 = constraintLayout4;
    this.edAnio = edAnio;
    this.edCvv = edCvv;
    this.edMes = edMes;
    this.edNombre = edNombre;
    this.edNumTarjeta = edNumTarjeta;
    this.icBanco = icBanco;
    this.icBancoBack = icBancoBack;
    this.imageView8 = imageView8;
    this.imgStatus = imgStatus;
    this.linearLayout6 = linearLayout6;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAnio = tvAnio;
    this.tvCvv = tvCvv;
    this.tvCvvAmex = tvCvvAmex;
    this.tvDecoration = tvDecoration;
    this.tvMes = tvMes;
    this.txtInputAnio = txtInputAnio;
    this.txtInputCvv = txtInputCvv;
    this.txtInputMes = txtInputMes;
    this.txtInputNombre = txtInputNombre;
    this.txtInputNumTarjeta = txtInputNumTarjeta;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, which matches the cast done in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree, for example for setContentView; no parent is given,
   * so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityCajaTarjetaCreditoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCajaTarjetaCreditoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // forced off here and done by hand below; this keeps the returned root the inflated layout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.activity_caja_tarjeta_credito_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child ID fails with the same exception
    // whichever inflate path was used.
    return bind(root);
  }

  /**
   * Accepts any inflated view, but the final cast requires it to be a LinearLayout; another root
   * type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityCajaTarjetaCreditoAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Java keeps labels in a separate namespace, so the label and the String named missingId below
    // do not clash. Breaking out of this block skips the constructor and falls through to the
    // error path.
    missingId: {
      // id is updated before each lookup, so that when a break happens it still names the view
      // that was not found. If c_card_back and card_name were both absent, only c_card_back would
      // be reported, because checks stop at the first failure.
      id = R.id.c_card_back;
      // findChildViewById searches the descendants of rootView and returns the result typed to the
      // local variable; a view with this ID but a different class would raise ClassCastException
      // here.
      ConstraintLayout cCardBack = ViewBindings.findChildViewById(rootView, id);
      if (cCardBack == null) {
        break missingId;
      }

      id = R.id.c_card_front;
      ConstraintLayout cCardFront = ViewBindings.findChildViewById(rootView, id);
      if (cCardFront == null) {
        break missingId;
      }

      id = R.id.card_back;
      CardView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_front;
      CardView cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.ed_anio;
      TextInputEditText edAnio = ViewBindings.findChildViewById(rootView, id);
      if (edAnio == null) {
        break missingId;
      }

      id = R.id.ed_cvv;
      TextInputEditText edCvv = ViewBindings.findChildViewById(rootView, id);
      if (edCvv == null) {
        break missingId;
      }

      id = R.id.ed_mes;
      TextInputEditText edMes = ViewBindings.findChildViewById(rootView, id);
      if (edMes == null) {
        break missingId;
      }

      id = R.id.ed_nombre;
      TextInputEditText edNombre = ViewBindings.findChildViewById(rootView, id);
      if (edNombre == null) {
        break missingId;
      }

      id = R.id.ed_num_tarjeta;
      TextInputEditText edNumTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (edNumTarjeta == null) {
        break missingId;
      }

      id = R.id.ic_banco;
      ImageView icBanco = ViewBindings.findChildViewById(rootView, id);
      if (icBanco == null) {
        break missingId;
      }

      id = R.id.ic_banco_back;
      ImageView icBancoBack = ViewBindings.findChildViewById(rootView, id);
      if (icBancoBack == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // validated by ToolbarGeneralBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the toolbar's own bind surfaces
      // ahead of any missing view further down this list.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_anio;
      TextView tvAnio = ViewBindings.findChildViewById(rootView, id);
      if (tvAnio == null) {
        break missingId;
      }

      id = R.id.tv_cvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tv_cvv_amex;
      TextView tvCvvAmex = ViewBindings.findChildViewById(rootView, id);
      if (tvCvvAmex == null) {
        break missingId;
      }

      id = R.id.tv_decoration;
      TextView tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.tv_mes;
      TextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.txt_input_anio;
      TextInputLayout txtInputAnio = ViewBindings.findChildViewById(rootView, id);
      if (txtInputAnio == null) {
        break missingId;
      }

      id = R.id.txt_input_cvv;
      TextInputLayout txtInputCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCvv == null) {
        break missingId;
      }

      id = R.id.txt_input_mes;
      TextInputLayout txtInputMes = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMes == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre;
      TextInputLayout txtInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombre == null) {
        break missingId;
      }

      id = R.id.txt_input_num_tarjeta;
      TextInputLayout txtInputNumTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNumTarjeta == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded, so no null is ever passed to the
      // constructor.
      return new ActivityCajaTarjetaCreditoAddBinding((LinearLayout) rootView, cCardBack,
          cCardFront, cardBack, cardFront, cardName, cardNumber, constraintLayout4, edAnio, edCvv,
          edMes, edNombre, edNumTarjeta, icBanco, icBancoBack, imageView8, imgStatus, linearLayout6,
          textView2, binding_toolbar, tvAnio, tvCvv, tvCvvAmex, tvDecoration, tvMes, txtInputAnio,
          txtInputCvv, txtInputMes, txtInputNombre, txtInputNumTarjeta);
    }
    // Turns the numeric ID into its full resource name for the message; this requires the ID to
    // still exist in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name, so a layout that has lost a view
    // fails at bind time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
