/*
 * Gives typed access to the widget_pedido_detalle_pago layout, a CardView root that holds img,
 * tvMetodo and tvPrice. Both inflate overloads go through bind, so the same all-or-nothing child
 * check applies whether the view is inflated here or elsewhere.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetPedidoDetallePagoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvMetodo;

  @NonNull
  public final TextView tvPrice;

  private WidgetPedidoDetallePagoBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull TextView tvMetodo, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.img = img;
    this.tvMetodo = tvMetodo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidoDetallePagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidoDetallePagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_pedido_detalle_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidoDetallePagoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other bindings in this package also look up R.id.img. The search covers only views under
      // rootView, so a view with that ID outside this card is not matched.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvMetodo;
      TextView tvMetodo = ViewBindings.findChildViewById(rootView, id);
      if (tvMetodo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast throws ClassCastException if
      // rootView is not a CardView.
      return new WidgetPedidoDetallePagoBinding((CardView) rootView, img, tvMetodo, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
