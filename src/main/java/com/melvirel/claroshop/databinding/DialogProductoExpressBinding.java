/*
 * Binds the dialog_producto_express layout, exposing ten children of a LinearLayout root: a
 * MaterialButton, six ImageViews (including the close icon) and three TextViews. inflate creates
 * the view and passes it to bind, which resolves the children one by one by id. All ten must
 * exist; the first missing one aborts binding with a NullPointerException naming its id, so no
 * partly filled binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class DialogProductoExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivDevolucion;

  @NonNull
  public final ImageView ivProductoExpress;

  @NonNull
  public final ImageView ivUbicacion;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDevolucion;

  @NonNull
  public final TextView tvUbicacion;

  /**
   * Private constructor taking all ten views, reached only from bind after every lookup has
   * succeeded.
   */
  private DialogProductoExpressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull ImageView icClose, @NonNull ImageView ivCart, @NonNull ImageView ivClock,
      @NonNull ImageView ivDevolucion, @NonNull ImageView ivProductoExpress,
      @NonNull ImageView ivUbicacion, @NonNull TextView tvClock, @NonNull TextView tvDevolucion,
      @NonNull TextView tvUbicacion) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.icClose = icClose;
    this.ivCart = ivCart;
    this.ivClock = ivClock;
    this.ivDevolucion = ivDevolucion;
    this.ivProductoExpress = ivProductoExpress;
    this.ivUbicacion = ivUbicacion;
    this.tvClock = tvClock;
    this.tvDevolucion = tvDevolucion;
    this.tvUbicacion = tvUbicacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductoExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductoExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below adds the view when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_producto_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductoExpressBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    // The ten lookups run in field order and stop at the first null; with btn_ok, ic_close,
    // iv_cart and iv_clock present but iv_devolucion absent, the fifth lookup breaks with id set
    // to R.id.iv_devolucion.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_devolucion;
      ImageView ivDevolucion = ViewBindings.findChildViewById(rootView, id);
      if (ivDevolucion == null) {
        break missingId;
      }

      id = R.id.iv_producto_express;
      ImageView ivProductoExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivProductoExpress == null) {
        break missingId;
      }

      id = R.id.iv_ubicacion;
      ImageView ivUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (ivUbicacion == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_devolucion;
      TextView tvDevolucion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevolucion == null) {
        break missingId;
      }

      id = R.id.tv_ubicacion;
      TextView tvUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvUbicacion == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null; the root is cast to LinearLayout last.
      return new DialogProductoExpressBinding((LinearLayout) rootView, btnOk, icClose, ivCart,
          ivClock, ivDevolucion, ivProductoExpress, ivUbicacion, tvClock, tvDevolucion, tvUbicacion);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
