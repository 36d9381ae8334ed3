/*
 * Binds the views of the activity_status_pedidos layout to typed fields so callers reach them
 * without repeated lookups. Callers use one of the inflate overloads, or call bind on an existing
 * view; inflate builds the view tree and hands its root to bind. bind finds each required
 * descendant by id in a fixed order and wraps five included sections in their own binding classes.
 * Only then does it call the private constructor, so every field of a returned instance refers to
 * a view that was found. The first absent view stops binding with a NullPointerException naming
 * that view's resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds references taken from a single inflated tree. The fields are final, so if a view is later
 * replaced in the hierarchy these references are not updated, and a fresh bind is needed.
 */
public final class ActivityStatusPedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnGoTrack;

  @NonNull
  public final AppCompatImageView imvCopyGuide;

  @NonNull
  public final AppCompatImageView imvCopyOrderId;

  @NonNull
  public final NestedScrollView lyContentRoot;

  /**
   * Holds a nested binding that bind builds from the view with id lyDeliveryInfo, not the view
   * itself; lyProductsDetail, lyProductsInfo, lyProgressStatus and toolbarPreparingProduct follow
   * the same pattern.
   */
  @NonNull
  public final WidgetAddressDeliveryPedidosv2Binding lyDeliveryInfo;

  @NonNull
  public final LinearLayoutCompat lyPaqueteria;

  @NonNull
  public final WidgetProductDetailBinding lyProductsDetail;

  @NonNull
  public final WidgetProductPedidosBinding lyProductsInfo;

  @NonNull
  public final WidgetProgressStateBinding lyProgressStatus;

  @NonNull
  public final LinearLayoutCompat lyTrackingStatus;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarPreparingProduct;

  @NonNull
  public final AppCompatTextView tvDateOrder;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimated;

  @NonNull
  public final AppCompatTextView tvGuide;

  @NonNull
  public final AppCompatTextView tvMensajeriaNombre;

  @NonNull
  public final AppCompatTextView tvMessageSend;

  @NonNull
  public final AppCompatTextView tvOrderID;

  @NonNull
  public final AppCompatTextView tvTextApprove;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * marked NonNull: bind reaches this call only after all its null checks pass.
   */
  private ActivityStatusPedidosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnGoTrack, @NonNull AppCompatImageView imvCopyGuide,
      @NonNull AppCompatImageView imvCopyOrderId, @NonNull NestedScrollView lyContentRoot,
      @NonNull WidgetAddressDeliveryPedidosv2Binding lyDeliveryInfo,
      @NonNull LinearLayoutCompat lyPaqueteria, @NonNull WidgetProductDetailBinding lyProductsDetail,
      @NonNull WidgetProductPedidosBinding lyProductsInfo,
      @NonNull WidgetProgressStateBinding lyProgressStatus,
      @NonNull LinearLayoutCompat lyTrackingStatus,
      @NonNull HeaderCenterWhiteBinding toolbarPreparingProduct,
      @NonNull AppCompatTextView tvDateOrder, @NonNull AppCompatTextView tvDeliveryEstimated,
      @NonNull AppCompatTextView tvGuide, @NonNull AppCompatTextView tvMensajeriaNombre,
      @NonNull AppCompatTextView tvMessageSend, @NonNull AppCompatTextView tvOrderID,
      @NonNull AppCompatTextView tvTextApprove) {
    this.rootView = rootView;
    this.btnGoTrack = btnGoTrack;
    this.imvCopyGuide = imvCopyGuide;
    this.imvCopyOrderId = imvCopyOrderId;
    this.lyContentRoot = lyContentRoot;
    this.lyDeliveryInfo = lyDeliveryInfo;
    this.lyPaqueteria = lyPaqueteria;
    this.lyProductsDetail = lyProductsDetail;
    this.lyProductsInfo = lyProductsInfo;
    this.lyProgressStatus = lyProgressStatus;
    this.lyTrackingStatus = lyTrackingStatus;
    this.toolbarPreparingProduct = toolbarPreparingProduct;
    this.tvDateOrder = tvDateOrder;
    this.tvDeliveryEstimated = tvDeliveryEstimated;
    this.tvGuide = tvGuide;
    this.tvMensajeriaNombre = tvMensajeriaNombre;
    this.tvMessageSend = tvMessageSend;
    this.tvOrderID = tvOrderID;
    this.tvTextApprove = tvTextApprove;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view handed to bind, already cast to LinearLayoutCompat, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityStatusPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_status_pedidos, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusPedidosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the failed id. Lookups run top to bottom, so if several views are
    // absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btnGoTrack;
      MaterialButton btnGoTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTrack == null) {
        break missingId;
      }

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

      id = R.id.lyContentRoot;
      NestedScrollView lyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyContentRoot == null) {
        break missingId;
      }

      id = R.id.lyDeliveryInfo;
      View lyDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyDeliveryInfo == null) {
        break missingId;
      }
      // The null check runs before this wrap, so an absent include is reported under its own id,
      // lyDeliveryInfo; the nested binding then resolves the views inside that section.
      WidgetAddressDeliveryPedidosv2Binding binding_lyDeliveryInfo = WidgetAddressDeliveryPedidosv2Binding.bind(lyDeliveryInfo);

      id = R.id.lyPaqueteria;
      LinearLayoutCompat lyPaqueteria = ViewBindings.findChildViewById(rootView, id);
      if (lyPaqueteria == null) {
        break missingId;
      }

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

      id = R.id.lyProgressStatus;
      View lyProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressStatus == null) {
        break missingId;
      }
      WidgetProgressStateBinding binding_lyProgressStatus = WidgetProgressStateBinding.bind(lyProgressStatus);

      id = R.id.lyTrackingStatus;
      LinearLayoutCompat lyTrackingStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyTrackingStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_preparing_product;
      View toolbarPreparingProduct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreparingProduct == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarPreparingProduct = HeaderCenterWhiteBinding.bind(toolbarPreparingProduct);

      id = R.id.tvDateOrder;
      AppCompatTextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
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

      id = R.id.tvMensajeriaNombre;
      AppCompatTextView tvMensajeriaNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeriaNombre == null) {
        break missingId;
      }

      id = R.id.tvMessageSend;
      AppCompatTextView tvMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSend == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      AppCompatTextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvTextApprove;
      AppCompatTextView tvTextApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvTextApprove == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayoutCompat, otherwise a ClassCastException is thrown here.
      return new ActivityStatusPedidosBinding((LinearLayoutCompat) rootView, btnGoTrack,
          imvCopyGuide, imvCopyOrderId, lyContentRoot, binding_lyDeliveryInfo, lyPaqueteria,
          binding_lyProductsDetail, binding_lyProductsInfo, binding_lyProgressStatus,
          lyTrackingStatus, binding_toolbarPreparingProduct, tvDateOrder, tvDeliveryEstimated,
          tvGuide, tvMensajeriaNombre, tvMessageSend, tvOrderID, tvTextApprove);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // every view up to lyPaqueteria is found but lyProductsDetail is absent, id still equals
    // R.id.lyProductsDetail, and the message ends with id/lyProductsDetail after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
