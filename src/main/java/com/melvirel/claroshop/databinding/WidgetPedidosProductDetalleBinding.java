/*
 * Gives typed access to the widget_pedidos_product_detalle layout, a CardView root with fifteen
 * required children. Compared with WidgetPedidosProductBinding, it has tvCantidad and tvPrecio but
 * no cDetalle, lyAyuda, lyComprar or tvTienda. The inflate overloads pass the root to bind, which
 * resolves the children in a fixed order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetPedidosProductDetalleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * All view fields are public and final and are filled once by the private constructor. Their
   * names are camel-case forms of the snake-case layout IDs, such as tvCantidad from tv_cantidad.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCopiar;

  @NonNull
  public final ImageView imgTooltipQuestion;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lyFechaEstima;

  @NonNull
  public final LinearLayout lyTracking;

  @NonNull
  public final TextView tvCantidad;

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
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvRastrear;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after all fifteen lookups succeeded, so no field holds null.
   */
  private WidgetPedidosProductDetalleBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull ImageView imgCopiar, @NonNull ImageView imgTooltipQuestion,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout lyFechaEstima,
      @NonNull LinearLayout lyTracking, @NonNull TextView tvCantidad,
      @NonNull TextView tvFechaEntrega, @NonNull TextView tvFechaEstimada, @NonNull TextView tvName,
      @NonNull TextView tvNumGuia, @NonNull TextView tvPaqueteria, @NonNull TextView tvPrecio,
      @NonNull TextView tvRastrear, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.img = img;
    this.imgCopiar = imgCopiar;
    this.imgTooltipQuestion = imgTooltipQuestion;
    this.linearLayout2 = linearLayout2;
    this.lyFechaEstima = lyFechaEstima;
    this.lyTracking = lyTracking;
    this.tvCantidad = tvCantidad;
    this.tvFechaEntrega = tvFechaEntrega;
    this.tvFechaEstimada = tvFechaEstimada;
    this.tvName = tvName;
    this.tvNumGuia = tvNumGuia;
    this.tvPaqueteria = tvPaqueteria;
    this.tvPrecio = tvPrecio;
    this.tvRastrear = tvRastrear;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidosProductDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidosProductDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand gives the root the parent's layout params
    // while keeping attachment optional. attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.widget_pedidos_product_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidosProductDetalleBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block with id left on the failed lookup, which skips the remaining
    // searches.
    missingId: {
      // Unlike the product layout, the search starts at img, so with every child absent the error
      // names img.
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

      // linearLayout2 keeps its layout ID unchanged, since the ID is already camel case.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      // WidgetPedidosProductBinding does not look up tv_cantidad, which is searched here, or
      // tv_precio, which is searched below.
      id = R.id.tv_cantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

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

      id = R.id.tv_precio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tv_rastrear;
      TextView tvRastrear = ViewBindings.findChildViewById(rootView, id);
      if (tvRastrear == null) {
        break missingId;
      }

      // tv_status is the last lookup, so it is reported only when every earlier child was found.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new WidgetPedidosProductDetalleBinding((CardView) rootView, img, imgCopiar,
          imgTooltipQuestion, linearLayout2, lyFechaEstima, lyTracking, tvCantidad, tvFechaEntrega,
          tvFechaEstimada, tvName, tvNumGuia, tvPaqueteria, tvPrecio, tvRastrear, tvStatus);
    }
    // getResourceName gives the package:id/name form, for instance package:id/tv_status when only
    // tv_status is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
