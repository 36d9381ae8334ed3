/*
 * Holds typed references to the widget_caja_confirmar_product layout: a LinearLayout root and
 * seven required children, including the lyDigital container and the tvDigital text. Both inflate
 * overloads feed the root into bind, which resolves the children in a fixed order and throws at
 * the first one not found, so any returned instance has all seven fields set.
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

public final class WidgetCajaConfirmarProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cantidad;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lyDigital;

  @NonNull
  public final TextView meses;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDigital;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private WidgetCajaConfirmarProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cantidad, @NonNull ImageView img, @NonNull LinearLayout lyDigital,
      @NonNull TextView meses, @NonNull TextView price, @NonNull TextView title,
      @NonNull TextView tvDigital) {
    this.rootView = rootView;
    this.cantidad = cantidad;
    this.img = img;
    this.lyDigital = lyDigital;
    this.meses = meses;
    this.price = price;
    this.title = title;
    this.tvDigital = tvDigital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCajaConfirmarProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCajaConfirmarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it shape layout parameters, while false keeps inflate returning the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.widget_caja_confirmar_product, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCajaConfirmarProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cantidad, img, ly_digital, meses, price, title, tv_digital, with id updated
    // before each; if meses and price are both missing, the break leaves id on meses and the
    // exception names it.
    missingId: {
      id = R.id.cantidad;
      TextView cantidad = ViewBindings.findChildViewById(rootView, id);
      if (cantidad == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ly_digital;
      LinearLayout lyDigital = ViewBindings.findChildViewById(rootView, id);
      if (lyDigital == null) {
        break missingId;
      }

      id = R.id.meses;
      TextView meses = ViewBindings.findChildViewById(rootView, id);
      if (meses == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_digital;
      TextView tvDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetCajaConfirmarProductBinding((LinearLayout) rootView, cantidad, img, lyDigital,
          meses, price, title, tvDigital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
