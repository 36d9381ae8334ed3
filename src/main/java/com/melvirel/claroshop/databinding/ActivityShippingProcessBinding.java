/*
 * Gives typed, non-null access to the views of the activity_shipping_process layout. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up eleven children by
 * ID in a fixed order, wraps the four included sub-layouts in their own binding objects, and hands
 * the results to the private constructor. When any child is absent, bind stops at the first gap
 * and throws a NullPointerException carrying that ID's resource name, so a binding object exists
 * only when every field could be filled. All fields are final, which ties one instance to one view
 * tree.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityShippingProcessBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type matches the cast bind applies to the view it
   * receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvCopyGuide;

  @NonNull
  public final AppCompatImageView imvCopyOrderId;

  /**
   * Held as a nested binding rather than a View: bind wraps the view found under
   * R.id.lyDeliveryInfo, and its inner views are reached through this object. The next two fields
   * and the toolbar follow the same pattern.
   */
  @NonNull
  public final WidgetAddressDeliveryPedidosv2Binding lyDeliveryInfo;

  @NonNull
  public final WidgetProductDetailBinding lyProductsDetail;

  @NonNull
  public final WidgetProductPedidosBinding lyProductsInfo;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarShippingProcess;

  @NonNull
  public final AppCompatTextView tvDateOrder;

  @NonNull
  public final AppCompatTextView tvDeliveredDesc;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimated;

  @NonNull
  public final AppCompatTextView tvGuide;

  @NonNull
  public final AppCompatTextView tvOrderID;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityShippingProcessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvCopyGuide, @NonNull AppCompatImageView imvCopyOrderId,
      @NonNull WidgetAddressDeliveryPedidosv2Binding lyDeliveryInfo,
      @NonNull WidgetProductDetailBinding lyProductsDetail,
      @NonNull WidgetProductPedidosBinding lyProductsInfo,
      @NonNull HeaderCenterWhiteBinding toolbarShippingProcess,
      @NonNull AppCompatTextView tvDateOrder, @NonNull AppCompatTextView tvDeliveredDesc,
      @NonNull AppCompatTextView tvDeliveryEstimated, @NonNull AppCompatTextView tvGuide,
      @NonNull AppCompatTextView tvOrderID) {
    this.rootView = rootView;
    this.imvCopyGuide = imvCopyGuide;
    this.imvCopyOrderId = imvCopyOrderId;
    this.lyDeliveryInfo = lyDeliveryInfo;
    this.lyProductsDetail = lyProductsDetail;
    this.lyProductsInfo = lyProductsInfo;
    this.toolbarShippingProcess = toolbarShippingProcess;
    this.tvDateOrder = tvDateOrder;
    this.tvDeliveredDesc = tvDeliveredDesc;
    this.tvDeliveryEstimated = tvDeliveryEstimated;
    this.tvGuide = tvGuide;
    this.tvOrderID = tvOrderID;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the layout's root are not turned into
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityShippingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; the parent still supplies LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_shipping_process, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Every break leaves the block early and skips the return, so control reaches the error path
    // with id still set to the ID that failed.
    missingId: {
      id = R.id.imvCopyGuide;
      AppCompatImageView imvCopyGuide = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyGuide == null) {
        break missingId;
      }

      id = R.id.imvCopyOrderId;
      AppCompatImageView imvCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderId == null) {
        break missingId;
      }

      id = R.id.lyDeliveryInfo;
      View lyDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyDeliveryInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, because it takes the found view as its own
      // root.
      WidgetAddressDeliveryPedidosv2Binding binding_lyDeliveryInfo = WidgetAddressDeliveryPedidosv2Binding.bind(lyDeliveryInfo);

      id = R.id.lyProductsDetail;
      View lyProductsDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyProductsDetail == null) {
        break missingId;
      }
      WidgetProductDetailBinding binding_lyProductsDetail = WidgetProductDetailBinding.bind(lyProductsDetail);

      id = R.id.lyProductsInfo;
      View lyProductsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyProductsInfo == null) {
        break missingId;
      }
      WidgetProductPedidosBinding binding_lyProductsInfo = WidgetProductPedidosBinding.bind(lyProductsInfo);

      id = R.id.toolbar_shipping_process;
      View toolbarShippingProcess = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShippingProcess == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarShippingProcess = HeaderCenterWhiteBinding.bind(toolbarShippingProcess);

      id = R.id.tvDateOrder;
      AppCompatTextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.tvDeliveredDesc;
      AppCompatTextView tvDeliveredDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredDesc == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimated;
      AppCompatTextView tvDeliveryEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimated == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      AppCompatTextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityShippingProcessBinding((LinearLayoutCompat) rootView, imvCopyGuide,
          imvCopyOrderId, binding_lyDeliveryInfo, binding_lyProductsDetail, binding_lyProductsInfo,
          binding_toolbarShippingProcess, tvDateOrder, tvDeliveredDesc, tvDeliveryEstimated, tvGuide,
          tvOrderID);
    }
    // Converts the numeric ID into its full resource name to make the message readable; for
    // example, a missing tvGuide yields a name ending in id/tvGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
