/*
 * Gives typed access to the widget_pedidos_header layout, a LinearLayout root that holds imgCopiar
 * and tvNumPedido. The inflate overloads end in bind, which looks up both children and throws with
 * the resource name of the first missing ID.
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

public final class WidgetPedidosHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel case while the layout IDs are snake case: imgCopiar comes from
   * img_copiar and tvNumPedido from tv_num_pedido.
   */
  @NonNull
  public final ImageView imgCopiar;

  @NonNull
  public final TextView tvNumPedido;

  private WidgetPedidosHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCopiar,
      @NonNull TextView tvNumPedido) {
    this.rootView = rootView;
    this.imgCopiar = imgCopiar;
    this.tvNumPedido = tvNumPedido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true. A null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_pedidos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidosHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_copiar is searched first, so if both children are absent the error names img_copiar.
      id = R.id.img_copiar;
      ImageView imgCopiar = ViewBindings.findChildViewById(rootView, id);
      if (imgCopiar == null) {
        break missingId;
      }

      id = R.id.tv_num_pedido;
      TextView tvNumPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPedido == null) {
        break missingId;
      }

      return new WidgetPedidosHeaderBinding((LinearLayout) rootView, imgCopiar, tvNumPedido);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
