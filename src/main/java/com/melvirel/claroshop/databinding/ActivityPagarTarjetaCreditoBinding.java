/*
 * Holds typed references to the views of the activity_pagar_tarjeta_credito layout, so callers
 * never look views up by id themselves. Both inflate methods inflate that layout and end in bind,
 * and bind can also be given a tree inflated elsewhere. bind looks up each required id beneath the
 * root in a fixed order and wraps the included toolbar_pay_credit tree in its own
 * HeaderCenterWhiteBinding. It builds an instance only once every lookup has succeeded. All fields
 * are final and set by the private constructor, so a binding never changes which views it points
 * to.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPagarTarjetaCreditoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the view it is given to
   * LinearLayoutCompat, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ConstraintLayout cCardBack;

  @NonNull
  public final ConstraintLayout cCardFront;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CardView cvAmex;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final MaterialCardView cvCvv;

  @NonNull
  public final MaterialCardView cvCvvAmex;

  @NonNull
  public final ImageView icBanco;

  @NonNull
  public final ImageView icBancoBack;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputLayout tilCvv;

  /**
   * Holds the nested binding for the included header rather than the header View, so the header's
   * inner views are reached through that object's fields.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarPayCredit;

  @NonNull
  public final TextView tvAnio;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvCvvAmex;

  @NonNull
  public final MaterialTextView tvCvvMessage;

  @NonNull
  public final View tvDecoration;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvWhite;

  /**
   * Private, so bind is the only way to get an instance, and each field has been checked non-null
   * before it is stored.
   */
  private ActivityPagarTarjetaCreditoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnPay, @NonNull ConstraintLayout cCardBack,
      @NonNull ConstraintLayout cCardFront, @NonNull TextView cardName,
      @NonNull TextView cardNumber, @NonNull ConstraintLayout constraintLayout4,
      @NonNull CardView cvAmex, @NonNull CardView cvBack, @NonNull MaterialCardView cvCvv,
      @NonNull MaterialCardView cvCvvAmex, @NonNull ImageView icBanco,
      @NonNull ImageView icBancoBack, @NonNull ImageView imageView8,
      @NonNull RelativeLayout linearLayout6, @NonNull TextView textView2,
      @NonNull TextInputLayout tilCvv, @NonNull HeaderCenterWhiteBinding toolbarPayCredit,
      @NonNull TextView tvAnio, @NonNull TextView tvCvv, @NonNull TextView tvCvvAmex,
      @NonNull MaterialTextView tvCvvMessage, @NonNull View tvDecoration, @NonNull TextView tvMes,
      @NonNull TextView tvWhite) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cCardBack = cCardBack;
    this.cCardFront = cCardFront;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.constraintLayout4 = constraintLayout4;
    this.cvAmex = cvAmex;
    this.cvBack = cvBack;
    this.cvCvv = cvCvv;
    this.cvCvvAmex = cvCvvAmex;
    this.icBanco = icBanco;
    this.icBancoBack = icBancoBack;
    this.imageView8 = imageView8;
    this.linearLayout6 = linearLayout6;
    this.textView2 = textView2;
    this.tilCvv = tilCvv;
    this.toolbarPayCredit = toolbarPayCredit;
    this.tvAnio = tvAnio;
    this.tvCvv = tvCvv;
    this.tvCvvAmex = tvCvvAmex;
    this.tvCvvMessage = tvCvvMessage;
    this.tvDecoration = tvDecoration;
    this.tvMes = tvMes;
    this.tvWhite = tvWhite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagarTarjetaCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not turned into LayoutParams, and the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagarTarjetaCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies LayoutParams
    // for the root, and attaching is done separately below. This way bind always receives the
    // inflated root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_pagar_tarjeta_credito, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagarTarjetaCreditoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so a single error path can report it.
    int id;
    // The first id not found stops the remaining lookups, so a tree missing several views reports
    // only the earliest one in this order. id still holds that view's id when the block is left.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view found
      // with this id but of another class fails at this assignment with ClassCastException rather
      // than being reported as missing.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.c_card_back;
      ConstraintLayout cCardBack = ViewBindings.findChildViewById(rootView, id);
      if (cCardBack == null) {
        break missingId;
      }

      id = R.id.c_card_front;
      ConstraintLayout cCardFront = ViewBindings.findChildViewById(rootView, id);
      if (cCardFront == null) {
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

      id = R.id.cvAmex;
      CardView cvAmex = ViewBindings.findChildViewById(rootView, id);
      if (cvAmex == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvCvv;
      MaterialCardView cvCvv = ViewBindings.findChildViewById(rootView, id);
      if (cvCvv == null) {
        break missingId;
      }

      id = R.id.cvCvvAmex;
      MaterialCardView cvCvvAmex = ViewBindings.findChildViewById(rootView, id);
      if (cvCvvAmex == null) {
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

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tilCvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_credit;
      // The include is fetched as a plain View because only its presence is checked here; the
      // HeaderCenterWhiteBinding.bind call below binds the views inside it.
      View toolbarPayCredit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayCredit == null) {
        break missingId;
      }
      // Created before the later ids are checked, so this nested binding is built even when the
      // method goes on to throw for a view further down.
      HeaderCenterWhiteBinding binding_toolbarPayCredit = HeaderCenterWhiteBinding.bind(toolbarPayCredit);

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

      id = R.id.tvCvvMessage;
      MaterialTextView tvCvvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCvvMessage == null) {
        break missingId;
      }

      id = R.id.tv_decoration;
      View tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.tv_mes;
      TextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.tvWhite;
      TextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException instead of the missing-id message.
      return new ActivityPagarTarjetaCreditoBinding((LinearLayoutCompat) rootView, btnPay,
          cCardBack, cCardFront, cardName, cardNumber, constraintLayout4, cvAmex, cvBack, cvCvv,
          cvCvvAmex, icBanco, icBancoBack, imageView8, linearLayout6, textView2, tilCvv,
          binding_toolbarPayCredit, tvAnio, tvCvv, tvCvvAmex, tvCvvMessage, tvDecoration, tvMes,
          tvWhite);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a tree
    // without btnPay reports a name ending in id/btnPay instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
