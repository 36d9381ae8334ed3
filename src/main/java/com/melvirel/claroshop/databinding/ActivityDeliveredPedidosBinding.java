/*
 * Gives typed access to the views of the activity_delivered_pedidos layout: a buy button, two
 * images, a scroll container, several linear sections, date, address and order-id text views, and
 * two included sub-layouts. inflate creates the tree and delegates to bind. bind resolves sixteen
 * ids one after another and stops at the first that is missing, so only one absent view is ever
 * reported per call. The product detail block and the toolbar are wrapped in their own binding
 * classes during this pass. Those classes perform their checks at that same moment, so a failure
 * inside them ends the pass before the remaining ids are looked up.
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

public final class ActivityDeliveredPedidosBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it receives to this type after all child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final AppCompatImageView imvCopyOrderId;

  @NonNull
  public final AppCompatImageView imvProduct;

  /**
   * Scrolling container found by id under the root; it is a separate child, not the root itself.
   */
  @NonNull
  public final NestedScrollView lyContentRootDelivered;

  @NonNull
  public final LinearLayoutCompat lyDevolucion;

  @NonNull
  public final LinearLayoutCompat lyInvoice;

  @NonNull
  public final LinearLayoutCompat lyNotReceive;

  @NonNull
  public final LinearLayoutCompat lyProblem;

  /**
   * Nested binding for the included product detail block; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final WidgetProductDetailBinding lyProductsDetail;

  @NonNull
  public final LinearLayoutCompat lyTrack;

  /**
   * Nested binding for the included toolbar, built by HeaderCenterWhiteBinding.bind from the view
   * with id toolbar_delivered.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarDelivered;

  @NonNull
  public final AppCompatTextView tvAddressDelivered;

  @NonNull
  public final AppCompatTextView tvDateOrder;

  @NonNull
  public final AppCompatTextView tvDateReturn;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimated;

  @NonNull
  public final AppCompatTextView tvOrderID;

  private ActivityDeliveredPedidosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnBuyNow, @NonNull AppCompatImageView imvCopyOrderId,
      @NonNull AppCompatImageView imvProduct, @NonNull NestedScrollView lyContentRootDelivered,
      @NonNull LinearLayoutCompat lyDevolucion, @NonNull LinearLayoutCompat lyInvoice,
      @NonNull LinearLayoutCompat lyNotReceive, @NonNull LinearLayoutCompat lyProblem,
      @NonNull WidgetProductDetailBinding lyProductsDetail, @NonNull LinearLayoutCompat lyTrack,
      @NonNull HeaderCenterWhiteBinding toolbarDelivered,
      @NonNull AppCompatTextView tvAddressDelivered, @NonNull AppCompatTextView tvDateOrder,
      @NonNull AppCompatTextView tvDateReturn, @NonNull AppCompatTextView tvDeliveryEstimated,
      @NonNull AppCompatTextView tvOrderID) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.imvCopyOrderId = imvCopyOrderId;
    this.imvProduct = imvProduct;
    this.lyContentRootDelivered = lyContentRootDelivered;
    this.lyDevolucion = lyDevolucion;
    this.lyInvoice = lyInvoice;
    this.lyNotReceive = lyNotReceive;
    this.lyProblem = lyProblem;
    this.lyProductsDetail = lyProductsDetail;
    this.lyTrack = lyTrack;
    this.toolbarDelivered = toolbarDelivered;
    this.tvAddressDelivered = tvAddressDelivered;
    this.tvDateOrder = tvDateOrder;
    this.tvDateReturn = tvDateReturn;
    this.tvDeliveryEstimated = tvDeliveryEstimated;
    this.tvOrderID = tvOrderID;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; the caller is responsible for putting
   * getRoot into a window or container.
   */
  @NonNull
  public static ActivityDeliveredPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveredPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of parent;
    // attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_delivered_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveredPedidosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name it after a break.
    int id;
    // Lookups run in field order. If both lyInvoice and tvOrderID are absent, the break happens at
    // lyInvoice, and only that id appears in the message.
    missingId: {
      id = R.id.btnBuyNow;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.imvCopyOrderId;
      AppCompatImageView imvCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderId == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.lyContentRootDelivered;
      NestedScrollView lyContentRootDelivered = ViewBindings.findChildViewById(rootView, id);
      if (lyContentRootDelivered == null) {
        break missingId;
      }

      id = R.id.lyDevolucion;
      LinearLayoutCompat lyDevolucion = ViewBindings.findChildViewById(rootView, id);
      if (lyDevolucion == null) {
        break missingId;
      }

      id = R.id.lyInvoice;
      LinearLayoutCompat lyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoice == null) {
        break missingId;
      }

      id = R.id.lyNotReceive;
      LinearLayoutCompat lyNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (lyNotReceive == null) {
        break missingId;
      }

      id = R.id.lyProblem;
      LinearLayoutCompat lyProblem = ViewBindings.findChildViewById(rootView, id);
      if (lyProblem == null) {
        break missingId;
      }

      id = R.id.lyProductsDetail;
      View lyProductsDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyProductsDetail == null) {
        break missingId;
      }
      // Binding the included view here validates its children immediately; a failure surfaces from
      // WidgetProductDetailBinding, not from the throw at the end of this method.
      WidgetProductDetailBinding binding_lyProductsDetail = WidgetProductDetailBinding.bind(lyProductsDetail);

      id = R.id.lyTrack;
      LinearLayoutCompat lyTrack = ViewBindings.findChildViewById(rootView, id);
      if (lyTrack == null) {
        break missingId;
      }

      id = R.id.toolbar_delivered;
      View toolbarDelivered = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDelivered == null) {
        break missingId;
      }
      // Same pattern for the toolbar: the raw view is found by id first, then wrapped so its
      // children become typed fields.
      HeaderCenterWhiteBinding binding_toolbarDelivered = HeaderCenterWhiteBinding.bind(toolbarDelivered);

      id = R.id.tvAddressDelivered;
      AppCompatTextView tvAddressDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelivered == null) {
        break missingId;
      }

      id = R.id.tvDateOrder;
      AppCompatTextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.tvDateReturn;
      AppCompatTextView tvDateReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDateReturn == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimated;
      AppCompatTextView tvDeliveryEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimated == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      AppCompatTextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is only reached after all sixteen lookups pass; a root of
      // another class throws ClassCastException here.
      return new ActivityDeliveredPedidosBinding((LinearLayoutCompat) rootView, btnBuyNow,
          imvCopyOrderId, imvProduct, lyContentRootDelivered, lyDevolucion, lyInvoice, lyNotReceive,
          lyProblem, binding_lyProductsDetail, lyTrack, binding_toolbarDelivered, tvAddressDelivered,
          tvDateOrder, tvDateReturn, tvDeliveryEstimated, tvOrderID);
    }
    // getResourceName turns the integer id back into its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
