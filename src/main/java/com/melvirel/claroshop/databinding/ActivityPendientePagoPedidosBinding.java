/*
 * Wraps the activity_pendiente_pago_pedidos layout in an object whose public final fields point
 * straight at its views, so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind. bind looks up each required view by id, wraps the four included
 * sub-layouts in their own binding classes, and calls the private constructor only when every
 * lookup has succeeded. A missing view stops binding with a NullPointerException that names the
 * absent id, so a layout edit that drops or renames a view fails at bind time rather than on first
 * use. The object holds nothing beyond these view references.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityPendientePagoPedidosBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; bind casts the view it receives to
   * LinearLayoutCompat, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSaveCodeBar;

  @NonNull
  public final MaterialCardView cvInfoOrder;

  @NonNull
  public final AppCompatImageView imvCodeBar;

  @NonNull
  public final AppCompatImageView imvCopyOrderNumber;

  @NonNull
  public final AppCompatImageView imvPayment1;

  @NonNull
  public final AppCompatImageView imvPayment2;

  @NonNull
  public final AppCompatImageView imvPaymentMethod;

  @NonNull
  public final AppCompatImageView imvStore2;

  @NonNull
  public final LinearLayoutCompat lyCodeBar;

  @NonNull
  public final NestedScrollView lyContentPendingRoot;

  /**
   * This field and the next three hold bindings of included sub-layouts, not views; reach their
   * inner views through their own fields and the included view itself through their getRoot.
   */
  @NonNull
  public final WidgetAddressDeliveryPedidosv2Binding lyDeliveryInfo;

  @NonNull
  public final WidgetProductDetailBinding lyProductsDetail;

  @NonNull
  public final WidgetProductPedidosBinding lyProductsInfo;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarPaymentPending;

  @NonNull
  public final AppCompatTextView tvAmountOrder;

  @NonNull
  public final AppCompatTextView tvCodeBar;

  @NonNull
  public final AppCompatTextView tvDateOrder;

  @NonNull
  public final AppCompatTextView tvOrderID;

  /**
   * The field name is spelled as it stands because it mirrors the XML id R.id.tvPaymemtLimit;
   * renaming it means renaming that id in the layout too.
   */
  @NonNull
  public final AppCompatTextView tvPaymemtLimit;

  @NonNull
  public final AppCompatTextView tvPaymentText;

  @NonNull
  public final AppCompatTextView tvReservationText;

  @NonNull
  public final AppCompatTextView tvTimerPayment;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; each field is assigned once here and never changes.
   */
  private ActivityPendientePagoPedidosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSaveCodeBar, @NonNull MaterialCardView cvInfoOrder,
      @NonNull AppCompatImageView imvCodeBar, @NonNull AppCompatImageView imvCopyOrderNumber,
      @NonNull AppCompatImageView imvPayment1, @NonNull AppCompatImageView imvPayment2,
      @NonNull AppCompatImageView imvPaymentMethod, @NonNull AppCompatImageView imvStore2,
      @NonNull LinearLayoutCompat lyCodeBar, @NonNull NestedScrollView lyContentPendingRoot,
      @NonNull WidgetAddressDeliveryPedidosv2Binding lyDeliveryInfo,
      @NonNull WidgetProductDetailBinding lyProductsDetail,
      @NonNull WidgetProductPedidosBinding lyProductsInfo,
      @NonNull HeaderCenterWhiteBinding toolbarPaymentPending,
      @NonNull AppCompatTextView tvAmountOrder, @NonNull AppCompatTextView tvCodeBar,
      @NonNull AppCompatTextView tvDateOrder, @NonNull AppCompatTextView tvOrderID,
      @NonNull AppCompatTextView tvPaymemtLimit, @NonNull AppCompatTextView tvPaymentText,
      @NonNull AppCompatTextView tvReservationText, @NonNull AppCompatTextView tvTimerPayment) {
    this.rootView = rootView;
    this.btnSaveCodeBar = btnSaveCodeBar;
    this.cvInfoOrder = cvInfoOrder;
    this.imvCodeBar = imvCodeBar;
    this.imvCopyOrderNumber = imvCopyOrderNumber;
    this.imvPayment1 = imvPayment1;
    this.imvPayment2 = imvPayment2;
    this.imvPaymentMethod = imvPaymentMethod;
    this.imvStore2 = imvStore2;
    this.lyCodeBar = lyCodeBar;
    this.lyContentPendingRoot = lyContentPendingRoot;
    this.lyDeliveryInfo = lyDeliveryInfo;
    this.lyProductsDetail = lyProductsDetail;
    this.lyProductsInfo = lyProductsInfo;
    this.toolbarPaymentPending = toolbarPaymentPending;
    this.tvAmountOrder = tvAmountOrder;
    this.tvCodeBar = tvCodeBar;
    this.tvDateOrder = tvDateOrder;
    this.tvOrderID = tvOrderID;
    this.tvPaymemtLimit = tvPaymemtLimit;
    this.tvPaymentText = tvPaymentText;
    this.tvReservationText = tvReservationText;
    this.tvTimerPayment = tvTimerPayment;
  }

  /**
   * Returns the same view that bind was given, typed as LinearLayoutCompat so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendientePagoPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendientePagoPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root; with true it would return parent, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.activity_pendiente_pago_pedidos, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendientePagoPedidosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves the block with id still naming that view; lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.btnSaveCodeBar;
      MaterialButton btnSaveCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCodeBar == null) {
        break missingId;
      }

      id = R.id.cvInfoOrder;
      MaterialCardView cvInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoOrder == null) {
        break missingId;
      }

      id = R.id.imvCodeBar;
      AppCompatImageView imvCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (imvCodeBar == null) {
        break missingId;
      }

      id = R.id.imvCopyOrderNumber;
      AppCompatImageView imvCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.imvPayment1;
      AppCompatImageView imvPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment1 == null) {
        break missingId;
      }

      id = R.id.imvPayment2;
      AppCompatImageView imvPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment2 == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethod;
      AppCompatImageView imvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imvStore2;
      AppCompatImageView imvStore2 = ViewBindings.findChildViewById(rootView, id);
      if (imvStore2 == null) {
        break missingId;
      }

      id = R.id.lyCodeBar;
      LinearLayoutCompat lyCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeBar == null) {
        break missingId;
      }

      id = R.id.lyContentPendingRoot;
      NestedScrollView lyContentPendingRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyContentPendingRoot == null) {
        break missingId;
      }

      id = R.id.lyDeliveryInfo;
      // An included layout is found as a plain View and then wrapped by that include's own bind,
      // which checks the views inside it and can throw for them as well.
      View lyDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyDeliveryInfo == null) {
        break missingId;
      }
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

      // The XML id is toolbar_payment_pending and the field takes its camel-case form, so search
      // the layout by the underscored name.
      id = R.id.toolbar_payment_pending;
      View toolbarPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentPending == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarPaymentPending = HeaderCenterWhiteBinding.bind(toolbarPaymentPending);

      id = R.id.tvAmountOrder;
      AppCompatTextView tvAmountOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOrder == null) {
        break missingId;
      }

      id = R.id.tvCodeBar;
      AppCompatTextView tvCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeBar == null) {
        break missingId;
      }

      id = R.id.tvDateOrder;
      AppCompatTextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      AppCompatTextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvPaymemtLimit;
      AppCompatTextView tvPaymemtLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymemtLimit == null) {
        break missingId;
      }

      id = R.id.tvPaymentText;
      AppCompatTextView tvPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentText == null) {
        break missingId;
      }

      id = R.id.tvReservationText;
      AppCompatTextView tvReservationText = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationText == null) {
        break missingId;
      }

      id = R.id.tvTimerPayment;
      AppCompatTextView tvTimerPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerPayment == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayoutCompat.
      return new ActivityPendientePagoPedidosBinding((LinearLayoutCompat) rootView, btnSaveCodeBar,
          cvInfoOrder, imvCodeBar, imvCopyOrderNumber, imvPayment1, imvPayment2, imvPaymentMethod,
          imvStore2, lyCodeBar, lyContentPendingRoot, binding_lyDeliveryInfo, binding_lyProductsDetail,
          binding_lyProductsInfo, binding_toolbarPaymentPending, tvAmountOrder, tvCodeBar, tvDateOrder,
          tvOrderID, tvPaymemtLimit, tvPaymentText, tvReservationText, tvTimerPayment);
    }
    // Example: if the layout lacks imvCodeBar, the first two lookups succeed, id is set to
    // R.id.imvCodeBar, the third lookup returns null, and the message ends with the name
    // getResourceName gives it, in package:type/entry form ending in id/imvCodeBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
