/*
 * Gives typed access to the widget_pedido_detalle_header layout, a LinearLayout root with four
 * text views: tvEnvio, tvFecha, tvProducto and tvTotal. The inflate overloads delegate to bind,
 * which also accepts a view inflated elsewhere. bind returns an instance only after every lookup
 * succeeds.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetPedidoDetalleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnvio;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvProducto;

  @NonNull
  public final TextView tvTotal;

  private WidgetPedidoDetalleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnvio,
      @NonNull TextView tvFecha, @NonNull TextView tvProducto, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvEnvio = tvEnvio;
    this.tvFecha = tvFecha;
    this.tvProducto = tvProducto;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidoDetalleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidoDetalleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply the root's layout
    // params, while the check below handles attachment. That check needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_pedido_detalle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidoDetalleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID.
    // Lookups run tvEnvio, tvFecha, tvProducto, tvTotal, so only the first absent one is reported.
    missingId: {
      id = R.id.tvEnvio;
      TextView tvEnvio = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvio == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new WidgetPedidoDetalleHeaderBinding((LinearLayout) rootView, tvEnvio, tvFecha,
          tvProducto, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
