/*
 * Binds a layout whose root is a MaterialCardView to two text views: one for the complete address
 * and one for the delivery name. Both inflate overloads inflate the view without attaching it,
 * optionally add it to the parent, and then call bind. bind finds both texts by ID and throws,
 * naming the first missing one. The root is cast only when the binding is built, after both
 * lookups have succeeded.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetAddressDeliveryPedidosv2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvAddressComplete;

  @NonNull
  public final AppCompatTextView tvNameDelivery;

  private WidgetAddressDeliveryPedidosv2Binding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvAddressComplete, @NonNull AppCompatTextView tvNameDelivery) {
    this.rootView = rootView;
    this.tvAddressComplete = tvAddressComplete;
    this.tvNameDelivery = tvNameDelivery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddressDeliveryPedidosv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddressDeliveryPedidosv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the view joins parent only through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_address_delivery_pedidosv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddressDeliveryPedidosv2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvAddressComplete is searched first, then tvNameDelivery, and each records its ID first so
      // that a break reports the correct child.
      id = R.id.tvAddressComplete;
      AppCompatTextView tvAddressComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressComplete == null) {
        break missingId;
      }

      id = R.id.tvNameDelivery;
      AppCompatTextView tvNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDelivery == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      return new WidgetAddressDeliveryPedidosv2Binding((MaterialCardView) rootView,
          tvAddressComplete, tvNameDelivery);
    }
    // For example, if only tvNameDelivery is absent, id still holds its ID from the second lookup,
    // and the message ends in id/tvNameDelivery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
