/*
 * Ties fourteen views of its activity layout to typed fields: containers, two TextViews, two
 * ImageViews, three text inputs with their TextInputLayout wrappers, and the toolbar. inflate
 * builds the tree and passes its root to bind, which can also be called directly on an existing
 * tree. bind checks the views in a fixed order and builds the instance only when every one is
 * present, so no public field is ever null. The first absent view ends the lookup with a
 * NullPointerException that names that view.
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

public final class ActivityCajaTarjetaSearsAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cCardFront;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final CardView cardFront;

  /**
   * cardName and cardNumber are separate views from edNombre and edNumTarjeta, and nothing in this
   * binding links their text.
   */
  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextInputEditText edNombre;

  @NonNull
  public final TextInputEditText edNumTarjeta;

  @NonNull
  public final TextInputEditText edTelefono;

  @NonNull
  public final ImageView icBanco;

  @NonNull
  public final ImageView imageView8;

  /**
   * Nested binding for the included toolbar rather than a View.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputNombre;

  @NonNull
  public final TextInputLayout txtInputNumTarjeta;

  @NonNull
  public final TextInputLayout txtInputTelefono;

  /**
   * Private, so the only way to get an instance is bind, after all fourteen lookups succeed.
   */
  private ActivityCajaTarjetaSearsAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cCardFront, @NonNull LinearLayout cardContainer,
      @NonNull CardView cardFront, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull TextInputEditText edNombre, @NonNull TextInputEditText edNumTarjeta,
      @NonNull TextInputEditText edTelefono, @NonNull ImageView icBanco,
      @NonNull ImageView imageView8, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextInputLayout txtInputNombre, @NonNull TextInputLayout txtInputNumTarjeta,
      @NonNull TextInputLayout txtInputTelefono) {
    this.rootView = rootView;
    this.cCardFront = cCardFront;
    this.cardContainer = cardContainer;
    this.cardFront = cardFront;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.edNombre = edNombre;
    this.edNumTarjeta = edNumTarjeta;
    this.edTelefono = edTelefono;
    this.icBanco = icBanco;
    this.imageView8 = imageView8;
    this.toolbar = toolbar;
    this.txtInputNombre = txtInputNombre;
    this.txtInputNumTarjeta = txtInputNumTarjeta;
    this.txtInputTelefono = txtInputTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaTarjetaSearsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout parameters and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaTarjetaSearsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_caja_tarjeta_sears_add, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException and
    // bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaTarjetaSearsAddBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    // Lookups run in the order below and stop at the first null. Example: if c_card_front through
    // ed_telefono are present but ic_banco and imageView8 are both absent, id is R.id.ic_banco at
    // the break, so only ic_banco is named; once it is added, the next bind would name imageView8.
    missingId: {
      id = R.id.c_card_front;
      ConstraintLayout cCardFront = ViewBindings.findChildViewById(rootView, id);
      if (cCardFront == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.ed_telefono;
      TextInputEditText edTelefono = ViewBindings.findChildViewById(rootView, id);
      if (edTelefono == null) {
        break missingId;
      }

      id = R.id.ic_banco;
      ImageView icBanco = ViewBindings.findChildViewById(rootView, id);
      if (icBanco == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and null-checked before being wrapped, so a missing toolbar is
      // reported under R.id.toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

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

      id = R.id.txt_input_telefono;
      TextInputLayout txtInputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTelefono == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; any other type
      // fails here with a ClassCastException.
      return new ActivityCajaTarjetaSearsAddBinding((LinearLayout) rootView, cCardFront,
          cardContainer, cardFront, cardName, cardNumber, edNombre, edNumTarjeta, edTelefono,
          icBanco, imageView8, binding_toolbar, txtInputNombre, txtInputNumTarjeta,
          txtInputTelefono);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
