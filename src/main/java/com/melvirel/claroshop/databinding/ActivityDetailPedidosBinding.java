/*
 * Assembles the order detail screen from the activity_detail_pedidos layout, where five of the six
 * entries are included sub-layouts, each exposed through its own binding. inflate produces the
 * tree and calls bind. bind finds each included view by id and immediately passes it to the
 * matching binding's bind, so each sub-layout is validated as soon as it is reached. The order is
 * address, amount, scroll container, product list, payment method, then toolbar; any missing view
 * stops the sequence.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityDetailPedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Sub-binding for the included delivery address block; its views are read through this object.
   */
  @NonNull
  public final WidgetAddressDeliveryPedidosv2Binding lyAddress;

  @NonNull
  public final WidgetTotalPedidov2Binding lyAmount;

  /**
   * The only plain view among the children; it is looked up by id and not wrapped.
   */
  @NonNull
  public final NestedScrollView lyContentRootDetail;

  @NonNull
  public final WidgetProductsListPedidosv2Binding lyListProducts;

  @NonNull
  public final WidgetPaymentMethodPedidosv2Binding lyPaymentMethod;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarDetail;

  private ActivityDetailPedidosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WidgetAddressDeliveryPedidosv2Binding lyAddress,
      @NonNull WidgetTotalPedidov2Binding lyAmount, @NonNull NestedScrollView lyContentRootDetail,
      @NonNull WidgetProductsListPedidosv2Binding lyListProducts,
      @NonNull WidgetPaymentMethodPedidosv2Binding lyPaymentMethod,
      @NonNull HeaderCenterWhiteBinding toolbarDetail) {
    this.rootView = rootView;
    this.lyAddress = lyAddress;
    this.lyAmount = lyAmount;
    this.lyContentRootDetail = lyContentRootDetail;
    this.lyListProducts = lyListProducts;
    this.lyPaymentMethod = lyPaymentMethod;
    this.toolbarDetail = toolbarDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when attachToParent
    // is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.activity_detail_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPedidosBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below; a sub-binding's own failure instead propagates
    // out of its bind call.
    missingId: {
      id = R.id.lyAddress;
      View lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }
      // Wrapping immediately means a problem inside the address block aborts before lyAmount is
      // looked up.
      WidgetAddressDeliveryPedidosv2Binding binding_lyAddress = WidgetAddressDeliveryPedidosv2Binding.bind(lyAddress);

      id = R.id.lyAmount;
      View lyAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyAmount == null) {
        break missingId;
      }
      WidgetTotalPedidov2Binding binding_lyAmount = WidgetTotalPedidov2Binding.bind(lyAmount);

      id = R.id.lyContentRootDetail;
      NestedScrollView lyContentRootDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyContentRootDetail == null) {
        break missingId;
      }

      id = R.id.lyListProducts;
      View lyListProducts = ViewBindings.findChildViewById(rootView, id);
      if (lyListProducts == null) {
        break missingId;
      }
      WidgetProductsListPedidosv2Binding binding_lyListProducts = WidgetProductsListPedidosv2Binding.bind(lyListProducts);

      id = R.id.lyPaymentMethod;
      View lyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentMethod == null) {
        break missingId;
      }
      WidgetPaymentMethodPedidosv2Binding binding_lyPaymentMethod = WidgetPaymentMethodPedidosv2Binding.bind(lyPaymentMethod);

      id = R.id.toolbar_detail;
      View toolbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetail == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarDetail = HeaderCenterWhiteBinding.bind(toolbarDetail);

      // Requires the root to be a LinearLayoutCompat; the cast runs only after all six entries are
      // resolved.
      return new ActivityDetailPedidosBinding((LinearLayoutCompat) rootView, binding_lyAddress,
          binding_lyAmount, lyContentRootDetail, binding_lyListProducts, binding_lyPaymentMethod,
          binding_toolbarDetail);
    }
    // id still holds the last attempted lookup, so the message names the first missing entry, such
    // as toolbar_detail if only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
