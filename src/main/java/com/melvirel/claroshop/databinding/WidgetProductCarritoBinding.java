/*
 * Gives typed access to the widget_product_carrito layout, a LinearLayout root with twenty-three
 * required descendant views: text, edit, image and layout views. The inflate methods create the
 * tree and delegate to bind. bind looks up each descendant by id in a fixed order and stops at the
 * first one that is absent; if all are found, it passes them to the private constructor. The
 * result holds only final references into that one tree, so each newly inflated layout needs its
 * own binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetProductCarritoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView color;

  @NonNull
  public final EditText edCantidad;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgExpress;

  @NonNull
  public final ImageView imgRow;

  @NonNull
  public final LinearLayout lyAgotado;

  @NonNull
  public final LinearLayout lyCantidad;

  @NonNull
  public final LinearLayout lyDigital;

  @NonNull
  public final LinearLayout lyEliminar;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final LinearLayout lySalePrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView talla;

  @NonNull
  public final ConstraintLayout tiempoEntregaLink;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCodigoRojo;

  @NonNull
  public final TextView tvDigital;

  @NonNull
  public final TextView tvMas;

  @NonNull
  public final TextView tvMenos;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtFechaEntrega;

  @NonNull
  public final TextView txtStock;

  /**
   * Private so that instances come only from bind, after every view has been found. Many
   * parameters share the TextView or LinearLayout type, so reordering them here or in the call
   * from bind still compiles but silently wires fields to the wrong views.
   */
  private WidgetProductCarritoBinding(@NonNull LinearLayout rootView, @NonNull TextView color,
      @NonNull EditText edCantidad, @NonNull ImageView img, @NonNull ImageView imgExpress,
      @NonNull ImageView imgRow, @NonNull LinearLayout lyAgotado, @NonNull LinearLayout lyCantidad,
      @NonNull LinearLayout lyDigital, @NonNull LinearLayout lyEliminar,
      @NonNull LinearLayout lyPrice, @NonNull LinearLayout lySalePrice, @NonNull TextView price,
      @NonNull TextView salePrice, @NonNull TextView talla,
      @NonNull ConstraintLayout tiempoEntregaLink, @NonNull TextView title,
      @NonNull TextView tvCodigoRojo, @NonNull TextView tvDigital, @NonNull TextView tvMas,
      @NonNull TextView tvMenos, @NonNull TextView txtDiscount, @NonNull TextView txtFechaEntrega,
      @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.color = color;
    this.edCantidad = edCantidad;
    this.img = img;
    this.imgExpress = imgExpress;
    this.imgRow = imgRow;
    this.lyAgotado = lyAgotado;
    this.lyCantidad = lyCantidad;
    this.lyDigital = lyDigital;
    this.lyEliminar = lyEliminar;
    this.lyPrice = lyPrice;
    this.lySalePrice = lySalePrice;
    this.price = price;
    this.salePrice = salePrice;
    this.talla = talla;
    this.tiempoEntregaLink = tiempoEntregaLink;
    this.title = title;
    this.tvCodigoRojo = tvCodigoRojo;
    this.tvDigital = tvDigital;
    this.tvMas = tvMas;
    this.tvMenos = tvMenos;
    this.txtDiscount = txtDiscount;
    this.txtFechaEntrega = txtFechaEntrega;
    this.txtStock = txtStock;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is the separate step below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_product_carrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductCarritoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the search. If both ed_cantidad
      // and price are missing, only ed_cantidad is reported, and price shows up only after
      // ed_cantidad exists. findChildViewById searches below the root, never the root itself.
      id = R.id.color;
      TextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.ed_cantidad;
      // The generic lookup casts to the assigned type at this assignment. If the view with this id
      // is of another class, it throws ClassCastException here rather than returning null.
      EditText edCantidad = ViewBindings.findChildViewById(rootView, id);
      if (edCantidad == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_express;
      ImageView imgExpress = ViewBindings.findChildViewById(rootView, id);
      if (imgExpress == null) {
        break missingId;
      }

      id = R.id.img_row;
      ImageView imgRow = ViewBindings.findChildViewById(rootView, id);
      if (imgRow == null) {
        break missingId;
      }

      id = R.id.ly_agotado;
      LinearLayout lyAgotado = ViewBindings.findChildViewById(rootView, id);
      if (lyAgotado == null) {
        break missingId;
      }

      id = R.id.ly_cantidad;
      LinearLayout lyCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lyCantidad == null) {
        break missingId;
      }

      id = R.id.ly_digital;
      LinearLayout lyDigital = ViewBindings.findChildViewById(rootView, id);
      if (lyDigital == null) {
        break missingId;
      }

      id = R.id.ly_eliminar;
      LinearLayout lyEliminar = ViewBindings.findChildViewById(rootView, id);
      if (lyEliminar == null) {
        break missingId;
      }

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.ly_sale_price;
      LinearLayout lySalePrice = ViewBindings.findChildViewById(rootView, id);
      if (lySalePrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.talla;
      TextView talla = ViewBindings.findChildViewById(rootView, id);
      if (talla == null) {
        break missingId;
      }

      id = R.id.tiempo_entrega_link;
      // The same unchecked cast applies: a tiempo_entrega_link view that is not a ConstraintLayout
      // fails at this assignment.
      ConstraintLayout tiempoEntregaLink = ViewBindings.findChildViewById(rootView, id);
      if (tiempoEntregaLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_codigo_rojo;
      TextView tvCodigoRojo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoRojo == null) {
        break missingId;
      }

      id = R.id.tv_digital;
      TextView tvDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital == null) {
        break missingId;
      }

      id = R.id.tv_mas;
      TextView tvMas = ViewBindings.findChildViewById(rootView, id);
      if (tvMas == null) {
        break missingId;
      }

      id = R.id.tv_menos;
      TextView tvMenos = ViewBindings.findChildViewById(rootView, id);
      if (tvMenos == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_fecha_entrega;
      TextView txtFechaEntrega = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaEntrega == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the inflated root
      // to be a LinearLayout.
      return new WidgetProductCarritoBinding((LinearLayout) rootView, color, edCantidad, img,
          imgExpress, imgRow, lyAgotado, lyCantidad, lyDigital, lyEliminar, lyPrice, lySalePrice,
          price, salePrice, talla, tiempoEntregaLink, title, tvCodigoRojo, tvDigital, tvMas,
          tvMenos, txtDiscount, txtFechaEntrega, txtStock);
    }
    // getResourceName returns the full package:type/entry form, so a missing txt_stock appears in
    // the message as a name ending in :id/txt_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
