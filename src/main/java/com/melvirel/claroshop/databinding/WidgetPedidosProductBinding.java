/*
 * Gives typed access to the widget_pedidos_product layout, a CardView root with seventeen required
 * children: layouts, image views and text views. Either inflate overload inflates the layout and
 * hands the root to bind, and bind can also wrap a view inflated elsewhere. bind looks the
 * children up one by one and builds the instance only if all were found. Otherwise it throws,
 * naming the first missing ID.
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

public final class WidgetPedidosProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every view field is public and final and is set once in the constructor. Each comes from the
   * same layout ID in snake case, such as c_detalle for cDetalle or ly_fecha_estima for
   * lyFechaEstima.
   */
  @NonNull
  public final ConstraintLayout cDetalle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCopiar;

  @NonNull
  public final ImageView imgTooltipQuestion;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lyAyuda;

  @NonNull
  public final LinearLayout lyComprar;

  @NonNull
  public final LinearLayout lyFechaEstima;

  @NonNull
  public final LinearLayout lyTracking;

  @NonNull
  public final TextView tvFechaEntrega;

  @NonNull
  public final TextView tvFechaEstimada;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumGuia;

  @NonNull
  public final TextView tvPaqueteria;

  @NonNull
  public final TextView tvRastrear;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTienda;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup has returned a view.
   */
  private WidgetPedidosProductBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cDetalle, @NonNull ImageView img, @NonNull ImageView imgCopiar,
      @NonNull ImageView imgTooltipQuestion, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout lyAyuda, @NonNull LinearLayout lyComprar,
      @NonNull LinearLayout lyFechaEstima, @NonNull LinearLayout lyTracking,
      @NonNull TextView tvFechaEntrega, @NonNull TextView tvFechaEstimada, @NonNull TextView tvName,
      @NonNull TextView tvNumGuia, @NonNull TextView tvPaqueteria, @NonNull TextView tvRastrear,
      @NonNull TextView tvStatus, @NonNull TextView tvTienda) {
    this.rootView = rootView;
    this.cDetalle = cDetalle;
    this.img = img;
    this.imgCopiar = imgCopiar;
    this.imgTooltipQuestion = imgTooltipQuestion;
    this.linearLayout2 = linearLayout2;
    this.lyAyuda = lyAyuda;
    this.lyComprar = lyComprar;
    this.lyFechaEstima = lyFechaEstima;
    this.lyTracking = lyTracking;
    this.tvFechaEntrega = tvFechaEntrega;
    this.tvFechaEstimada = tvFechaEstimada;
    this.tvName = tvName;
    this.tvNumGuia = tvNumGuia;
    this.tvPaqueteria = tvPaqueteria;
    this.tvRastrear = tvRastrear;
    this.tvStatus = tvStatus;
    this.tvTienda = tvTienda;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidosProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidosProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens by hand below. That throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.widget_pedidos_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidosProductBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen steps writes its ID to id before searching, so a break leaves id on
    // the failing lookup. After the first miss, no later children are searched.
    missingId: {
      id = R.id.c_detalle;
      ConstraintLayout cDetalle = ViewBindings.findChildViewById(rootView, id);
      if (cDetalle == null) {
        break missingId;
      }

      // Other bindings in this package also use R.id.img, like img_copiar and several more here.
      // The search stays under rootView, so views with the same ID in another card are not
      // matched.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_copiar;
      ImageView imgCopiar = ViewBindings.findChildViewById(rootView, id);
      if (imgCopiar == null) {
        break missingId;
      }

      id = R.id.img_tooltip_question;
      ImageView imgTooltipQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgTooltipQuestion == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ly_ayuda;
      LinearLayout lyAyuda = ViewBindings.findChildViewById(rootView, id);
      if (lyAyuda == null) {
        break missingId;
      }

      id = R.id.ly_comprar;
      LinearLayout lyComprar = ViewBindings.findChildViewById(rootView, id);
      if (lyComprar == null) {
        break missingId;
      }

      id = R.id.ly_fecha_estima;
      LinearLayout lyFechaEstima = ViewBindings.findChildViewById(rootView, id);
      if (lyFechaEstima == null) {
        break missingId;
      }

      id = R.id.ly_tracking;
      LinearLayout lyTracking = ViewBindings.findChildViewById(rootView, id);
      if (lyTracking == null) {
        break missingId;
      }

      // Both date views, tv_fecha_entrega and tv_fecha_estimada, are required, so a layout that
      // drops either one makes bind throw rather than leave the field null.
      id = R.id.tv_fecha_entrega;
      TextView tvFechaEntrega = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaEntrega == null) {
        break missingId;
      }

      id = R.id.tv_fecha_estimada;
      TextView tvFechaEstimada = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaEstimada == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_guia;
      TextView tvNumGuia = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGuia == null) {
        break missingId;
      }

      id = R.id.tv_paqueteria;
      TextView tvPaqueteria = ViewBindings.findChildViewById(rootView, id);
      if (tvPaqueteria == null) {
        break missingId;
      }

      id = R.id.tv_rastrear;
      TextView tvRastrear = ViewBindings.findChildViewById(rootView, id);
      if (tvRastrear == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_tienda is the last lookup, so it is reported only when every other child was found.
      id = R.id.tv_tienda;
      TextView tvTienda = ViewBindings.findChildViewById(rootView, id);
      if (tvTienda == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new WidgetPedidosProductBinding((CardView) rootView, cDetalle, img, imgCopiar,
          imgTooltipQuestion, linearLayout2, lyAyuda, lyComprar, lyFechaEstima, lyTracking,
          tvFechaEntrega, tvFechaEstimada, tvName, tvNumGuia, tvPaqueteria, tvRastrear, tvStatus,
          tvTienda);
    }
    // With all children missing, the message names c_detalle, the first ID searched, in the
    // package:id/c_detalle form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
