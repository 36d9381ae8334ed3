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

/**
 * Typed handle on the views of R.layout.widget_payment_method_pedidosv2. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetPaymentMethodPedidosv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvPaymentMethodWidget;

  @NonNull
  public final TextView tvMonthlyPay;

  @NonNull
  public final TextView tvPaymentMethodWidget;

  private WidgetPaymentMethodPedidosv2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvPaymentMethodWidget, @NonNull TextView tvMonthlyPay,
      @NonNull TextView tvPaymentMethodWidget) {
    this.rootView = rootView;
    this.imvPaymentMethodWidget = imvPaymentMethodWidget;
    this.tvMonthlyPay = tvMonthlyPay;
    this.tvPaymentMethodWidget = tvPaymentMethodWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentMethodPedidosv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentMethodPedidosv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_payment_method_pedidosv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentMethodPedidosv2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imv_payment_method_widget;
      ImageView imvPaymentMethodWidget = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethodWidget == null) {
        break missingId;
      }

      id = R.id.tv_monthly_pay;
      TextView tvMonthlyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_widget;
      TextView tvPaymentMethodWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodWidget == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new WidgetPaymentMethodPedidosv2Binding((LinearLayout) rootView,
          imvPaymentMethodWidget, tvMonthlyPay, tvPaymentMethodWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
