/*
 * Binds widget_credito_item_list_icon_aprobado, a LinearLayout holding an ImageView and a
 * TextView, exposing both as non-null fields. inflate builds the tree, and bind checks img_icon
 * and then tv_texto before constructing the binding.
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

public final class WidgetCreditoItemListIconAprobadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTexto;

  private WidgetCreditoItemListIconAprobadoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvTexto) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvTexto = tvTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditoItemListIconAprobadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditoItemListIconAprobadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout's own root reaches bind; parent only supplies LayoutParams,
    // and attaching is done by addView when asked.
    View root = inflater.inflate(R.layout.widget_credito_item_list_icon_aprobado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditoItemListIconAprobadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_texto;
      TextView tvTexto = ViewBindings.findChildViewById(rootView, id);
      if (tvTexto == null) {
        break missingId;
      }

      return new WidgetCreditoItemListIconAprobadoBinding((LinearLayout) rootView, imgIcon, tvTexto
          );
    }
    // id still holds the lookup that failed: if img_icon is found but tv_texto is not, the message
    // names tv_texto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
