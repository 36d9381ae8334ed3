/*
 * Gives typed access to the widget_pedido_detalle_envio layout, a CardView root that holds img,
 * tvDir and tvName. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. An instance is built only after all three children are found.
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

public final class WidgetPedidoDetalleEnvioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvName;

  private WidgetPedidoDetalleEnvioBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull TextView tvDir, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.tvDir = tvDir;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidoDetalleEnvioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidoDetalleEnvioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done by hand below.
    // So attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_pedido_detalle_envio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidoDetalleEnvioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing child.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvDir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WidgetPedidoDetalleEnvioBinding((CardView) rootView, img, tvDir, tvName);
    }
    // getResourceName returns a name of the form package:id/tvDir, and the exception message ends
    // with it when tvDir is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
