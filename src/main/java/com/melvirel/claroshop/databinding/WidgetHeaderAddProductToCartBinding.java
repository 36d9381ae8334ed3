/*
 * Gives typed access to the views of R.layout.widget_header_add_product_to_cart. bind looks up
 * eleven required children in a fixed order: two MaterialButtons, an ImageView, a LinearLayout and
 * seven TextViews. It passes them with the LinearLayout root to the private constructor. The first
 * null lookup stops the sequence and becomes a NullPointerException naming that id. Both inflate
 * overloads create the tree, optionally attach it, and hand the root to bind.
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

/**
 * Typed handle on the views of R.layout.widget_header_add_product_to_cart. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetHeaderAddProductToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoCart;

  @NonNull
  public final MaterialButton btnSeguir;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Found by id inside the tree; this is a separate LinearLayout from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lyColor;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvEnvio;

  @NonNull
  public final TextView tvEnvioFalse;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTalla;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so only bind builds instances, after all eleven lookups have returned non-null. The
   * argument order must match the order of the call in bind, because most parameters share the
   * TextView type and a swap would still compile.
   */
  private WidgetHeaderAddProductToCartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoCart, @NonNull MaterialButton btnSeguir,
          @NonNull ImageView imgProduct, @NonNull LinearLayout lyColor, @NonNull TextView tvColor,
              @NonNull TextView tvEnvio, @NonNull TextView tvEnvioFalse,
                  @NonNull TextView tvSalePrice, @NonNull TextView tvTalla,
                      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnGoCart = btnGoCart;
    this.btnSeguir = btnSeguir;
    this.imgProduct = imgProduct;
    this.lyColor = lyColor;
    this.tvColor = tvColor;
    this.tvEnvio = tvEnvio;
    this.tvEnvioFalse = tvEnvioFalse;
    this.tvSalePrice = tvSalePrice;
    this.tvTalla = tvTalla;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderAddProductToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and false give a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeaderAddProductToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_header_add_product_to_cart, parent, false);
    // When true, parent must be non-null. The root is attached before bind checks the eleven
    // children, so a missing one leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderAddProductToCartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets any lookup jump straight to the error path with id still set to the
    // view it was seeking; a normal exit never happens because the block ends in a return.
    missingId: {
      id = R.id.btn_go_cart;
      MaterialButton btnGoCart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCart == null) {
        break missingId;
      }

      id = R.id.btn_seguir;
      MaterialButton btnSeguir = ViewBindings.findChildViewById(rootView, id);
      if (btnSeguir == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The assignment casts the found view to LinearLayout; a view with this id but another class
      // throws ClassCastException, not the NullPointerException below.
      id = R.id.ly_color;
      LinearLayout lyColor = ViewBindings.findChildViewById(rootView, id);
      if (lyColor == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_envio;
      TextView tvEnvio = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvio == null) {
        break missingId;
      }

      // Both tv_envio and tv_envio_false are required; the layout must contain both ids for bind
      // to succeed.
      id = R.id.tv_envio_false;
      TextView tvEnvioFalse = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvioFalse == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_talla;
      TextView tvTalla = ViewBindings.findChildViewById(rootView, id);
      if (tvTalla == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup, reached only if the ten before it succeeded.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even after all eleven lookups have passed.
      return new WidgetHeaderAddProductToCartBinding((LinearLayout) rootView, btnGoCart, btnSeguir,
          imgProduct, lyColor, tvColor, tvEnvio, tvEnvioFalse, tvSalePrice, tvTalla, tvTitle,
              tvTotalPrice);
    }
    // Example: if the first four views are found but tv_color is missing, id is R.id.tv_color at
    // the break. The message names tv_color, and the six later lookups never run, so any further
    // missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
