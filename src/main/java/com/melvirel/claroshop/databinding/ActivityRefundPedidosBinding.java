/*
 * Holds typed references to the views of the refund-order layout, so callers avoid repeated ID
 * lookups. There are two ways in: either inflate builds the view tree from
 * R.layout.activity_refund_pedidos and hands its root to bind, or a caller passes an
 * already-inflated root to bind directly. bind looks up each required ID under that root in a
 * fixed order and wraps the three included sub-layouts in their own binding classes. Only when
 * every lookup succeeds does it call the private constructor, so an instance never exists with a
 * missing view. The first absent ID aborts binding with an exception that names that resource.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout {@code R.layout.activity_refund_pedidos}.
 *
 * @see ViewBinding
 */
@SuppressWarnings("Unused")
public final class ActivityRefundPedidosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied root to LinearLayoutCompat, so the
   * layout's outermost element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDownloadGuide;

  @NonNull
  public final MaterialButton btnSaveReturnCode;

  @NonNull
  public final MaterialButton btnSaveReturnGuide;

  @NonNull
  public final MaterialCardView cvDetails;

  @NonNull
  public final MaterialCardView cvGuideBottomT1;

  @NonNull
  public final MaterialCardView cvGuideStore;

  @NonNull
  public final MaterialCardView cvGuideT1;

  @NonNull
  public final MaterialCardView cvInfoReturn;

  @NonNull
  public final MaterialCardView cvPaymentMethodBottom;

  @NonNull
  public final MaterialCardView cvPaymentMethodTop;

  @NonNull
  public final MaterialCardView cvProductSelected;

  @NonNull
  public final AppCompatImageView imvCodeBar;

  @NonNull
  public final AppCompatImageView imvCopyOrderId;

  @NonNull
  public final AppCompatImageView imvPaymentMethod;

  @NonNull
  public final AppCompatImageView imvPaymentMethodTop;

  @NonNull
  public final AppCompatImageView imvStore;

  @NonNull
  public final NestedScrollView lyContentRootRefun;

  @NonNull
  public final LinearLayoutCompat lyInfoGuideStore;

  @NonNull
  public final LinearLayoutCompat lyInfoGuideT1;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included layout's root by ID and
   * passes it to ItemDetailProductPedidosv2Binding.bind, so inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemDetailProductPedidosv2Binding lyProductInfo;

  /**
   * Same nesting as lyProductInfo, built by WidgetProductDetailBinding.bind from the view found
   * under R.id.lyProductsDetail.
   */
  @NonNull
  public final WidgetProductDetailBinding lyProductsDetail;

  @NonNull
  public final RecyclerView rvRefundDetails;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarRefund;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountTop;

  @NonNull
  public final AppCompatTextView tvCodeBar;

  @NonNull
  public final AppCompatTextView tvDateOrder;

  @NonNull
  public final AppCompatTextView tvDescPaymentMethod;

  @NonNull
  public final AppCompatTextView tvDescPaymentMethodTop;

  @NonNull
  public final AppCompatTextView tvDescRefund;

  @NonNull
  public final AppCompatTextView tvMessagePackage;

  @NonNull
  public final AppCompatTextView tvOrderID;

  @NonNull
  public final AppCompatTextView tvReturnGuide;

  @NonNull
  public final AppCompatTextView tvStatusRefund;

  @NonNull
  public final AppCompatTextView tvStoreNameReturn;

  @NonNull
  public final MaterialTextView tvTutorial;

  private ActivityRefundPedidosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnDownloadGuide, @NonNull MaterialButton btnSaveReturnCode,
      @NonNull MaterialButton btnSaveReturnGuide, @NonNull MaterialCardView cvDetails,
      @NonNull MaterialCardView cvGuideBottomT1, @NonNull MaterialCardView cvGuideStore,
      @NonNull MaterialCardView cvGuideT1, @NonNull MaterialCardView cvInfoReturn,
      @NonNull MaterialCardView cvPaymentMethodBottom,
      @NonNull MaterialCardView cvPaymentMethodTop,
      @NonNull MaterialCardView cvProductSelected, @NonNull AppCompatImageView imvCodeBar,
      @NonNull AppCompatImageView imvCopyOrderId,
      @NonNull AppCompatImageView imvPaymentMethod,
      @NonNull AppCompatImageView imvPaymentMethodTop, @NonNull AppCompatImageView imvStore,
      @NonNull NestedScrollView lyContentRootRefun,
      @NonNull LinearLayoutCompat lyInfoGuideStore,
      @NonNull LinearLayoutCompat lyInfoGuideT1,
      @NonNull ItemDetailProductPedidosv2Binding lyProductInfo,
      @NonNull WidgetProductDetailBinding lyProductsDetail,
      @NonNull RecyclerView rvRefundDetails,
      @NonNull HeaderCenterWhiteBinding toolbarRefund, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountTop, @NonNull AppCompatTextView tvCodeBar,
      @NonNull AppCompatTextView tvDateOrder, @NonNull AppCompatTextView tvDescPaymentMethod,
      @NonNull AppCompatTextView tvDescPaymentMethodTop,
      @NonNull AppCompatTextView tvDescRefund, @NonNull AppCompatTextView tvMessagePackage,
      @NonNull AppCompatTextView tvOrderID, @NonNull AppCompatTextView tvReturnGuide,
      @NonNull AppCompatTextView tvStatusRefund, @NonNull AppCompatTextView tvStoreNameReturn,
      @NonNull MaterialTextView tvTutorial) {
    this.rootView = rootView;
    this.btnDownloadGuide = btnDownloadGuide;
    this.btnSaveReturnCode = btnSaveReturnCode;
    this.btnSaveReturnGuide = btnSaveReturnGuide;
    this.cvDetails = cvDetails;
    this.cvGuideBottomT1 = cvGuideBottomT1;
    this.cvGuideStore = cvGuideStore;
    this.cvGuideT1 = cvGuideT1;
    this.cvInfoReturn = cvInfoReturn;
    this.cvPaymentMethodBottom = cvPaymentMethodBottom;
    this.cvPaymentMethodTop = cvPaymentMethodTop;
    this.cvProductSelected = cvProductSelected;
    this.imvCodeBar = imvCodeBar;
    this.imvCopyOrderId = imvCopyOrderId;
    this.imvPaymentMethod = imvPaymentMethod;
    this.imvPaymentMethodTop = imvPaymentMethodTop;
    this.imvStore = imvStore;
    this.lyContentRootRefun = lyContentRootRefun;
    this.lyInfoGuideStore = lyInfoGuideStore;
    this.lyInfoGuideT1 = lyInfoGuideT1;
    this.lyProductInfo = lyProductInfo;
    this.lyProductsDetail = lyProductsDetail;
    this.rvRefundDetails = rvRefundDetails;
    this.toolbarRefund = toolbarRefund;
    this.tvAmount = tvAmount;
    this.tvAmountTop = tvAmountTop;
    this.tvCodeBar = tvCodeBar;
    this.tvDateOrder = tvDateOrder;
    this.tvDescPaymentMethod = tvDescPaymentMethod;
    this.tvDescPaymentMethodTop = tvDescPaymentMethodTop;
    this.tvDescRefund = tvDescRefund;
    this.tvMessagePackage = tvMessagePackage;
    this.tvOrderID = tvOrderID;
    this.tvReturnGuide = tvReturnGuide;
    this.tvStatusRefund = tvStatusRefund;
    this.tvStoreNameReturn = tvStoreNameReturn;
    this.tvTutorial = tvTutorial;
  }

  /**
   * Returns the outermost view of the layout, the same object that was passed into bind, typed as
   * LinearLayoutCompat rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent; same as calling
   * inflate(inflater, null, false).
   */
  @NonNull
  @CheckResult
  public static ActivityRefundPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root still gets layout params
   * generated from parent, then attaches it by hand only when asked. With attachToParent true,
   * parent must be non-null because addView is called on it directly. Either way the tree goes to
   * bind, so a missing ID surfaces here as the same exception bind throws.
   */
  @NonNull
  @CheckResult
  public static ActivityRefundPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ActivityRefundPedidosBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step; once control leaves the block early, it still
    // names the view that was missing.
    int id;
    // A labeled block used as a single exit: each break skips the constructor call at the end and
    // falls through to the error code below, instead of a separate throw after every lookup.
    missingId: {
      id = R.id.btnDownloadGuide;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches. The result type comes from the assignment target, so a view with this ID but
      // a different class fails with ClassCastException rather than taking the break.
      MaterialButton btnDownloadGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGuide == null) {
        break missingId;
      }

      id = R.id.btnSaveReturnCode;
      MaterialButton btnSaveReturnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReturnCode == null) {
        break missingId;
      }

      id = R.id.btnSaveReturnGuide;
      MaterialButton btnSaveReturnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReturnGuide == null) {
        break missingId;
      }

      id = R.id.cvDetails;
      MaterialCardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cvGuideBottomT1;
      MaterialCardView cvGuideBottomT1 = ViewBindings.findChildViewById(rootView, id);
      if (cvGuideBottomT1 == null) {
        break missingId;
      }

      id = R.id.cvGuideStore;
      MaterialCardView cvGuideStore = ViewBindings.findChildViewById(rootView, id);
      if (cvGuideStore == null) {
        break missingId;
      }

      id = R.id.cvGuideT1;
      MaterialCardView cvGuideT1 = ViewBindings.findChildViewById(rootView, id);
      if (cvGuideT1 == null) {
        break missingId;
      }

      id = R.id.cvInfoReturn;
      MaterialCardView cvInfoReturn = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoReturn == null) {
        break missingId;
      }

      id = R.id.cvPaymentMethodBottom;
      MaterialCardView cvPaymentMethodBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentMethodBottom == null) {
        break missingId;
      }

      id = R.id.cvPaymentMethodTop;
      MaterialCardView cvPaymentMethodTop = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentMethodTop == null) {
        break missingId;
      }

      id = R.id.cvProductSelected;
      MaterialCardView cvProductSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvProductSelected == null) {
        break missingId;
      }

      id = R.id.imvCodeBar;
      AppCompatImageView imvCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (imvCodeBar == null) {
        break missingId;
      }

      id = R.id.imvCopyOrderId;
      AppCompatImageView imvCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderId == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethod;
      AppCompatImageView imvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethodTop;
      AppCompatImageView imvPaymentMethodTop = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethodTop == null) {
        break missingId;
      }

      id = R.id.imvStore;
      AppCompatImageView imvStore = ViewBindings.findChildViewById(rootView, id);
      if (imvStore == null) {
        break missingId;
      }

      id = R.id.lyContentRootRefun;
      NestedScrollView lyContentRootRefun = ViewBindings.findChildViewById(rootView, id);
      if (lyContentRootRefun == null) {
        break missingId;
      }

      id = R.id.lyInfoGuideStore;
      LinearLayoutCompat lyInfoGuideStore = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoGuideStore == null) {
        break missingId;
      }

      id = R.id.lyInfoGuideT1;
      LinearLayoutCompat lyInfoGuideT1 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoGuideT1 == null) {
        break missingId;
      }

      id = R.id.lyProductInfo;
      // Included layouts are fetched as plain View because only their root is needed here; typed
      // access to their contents comes from the nested binding built on the next line.
      View lyProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyProductInfo == null) {
        break missingId;
      }
      // Views inside the include are resolved by ItemDetailProductPedidosv2Binding.bind against
      // lyProductInfo, not by the lookups in this method.
      ItemDetailProductPedidosv2Binding binding_lyProductInfo = ItemDetailProductPedidosv2Binding.bind(lyProductInfo);

      id = R.id.lyProductsDetail;
      View lyProductsDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyProductsDetail == null) {
        break missingId;
      }
      WidgetProductDetailBinding binding_lyProductsDetail = WidgetProductDetailBinding.bind(lyProductsDetail);

      id = R.id.rvRefundDetails;
      RecyclerView rvRefundDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundDetails == null) {
        break missingId;
      }

      // The lookup uses the underscored layout ID toolbar_refund, while the local variable and the
      // field use the camel-cased name toolbarRefund.
      id = R.id.toolbar_refund;
      View toolbarRefund = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefund == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarRefund = HeaderCenterWhiteBinding.bind(toolbarRefund);

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTop;
      AppCompatTextView tvAmountTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTop == null) {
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

      id = R.id.tvDescPaymentMethod;
      AppCompatTextView tvDescPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvDescPaymentMethodTop;
      AppCompatTextView tvDescPaymentMethodTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPaymentMethodTop == null) {
        break missingId;
      }

      id = R.id.tvDescRefund;
      AppCompatTextView tvDescRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRefund == null) {
        break missingId;
      }

      id = R.id.tvMessagePackage;
      AppCompatTextView tvMessagePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePackage == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      AppCompatTextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvReturnGuide;
      AppCompatTextView tvReturnGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGuide == null) {
        break missingId;
      }

      id = R.id.tvStatusRefund;
      AppCompatTextView tvStatusRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRefund == null) {
        break missingId;
      }

      id = R.id.tvStoreNameReturn;
      AppCompatTextView tvStoreNameReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameReturn == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required ID, including the
      // three included roots, was found.
      id = R.id.tvTutorial;
      MaterialTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayoutCompat; a root of another type fails
      // here with ClassCastException, after all child lookups have passed. Arguments must follow
      // the constructor's parameter order exactly, because many share a type and a swapped pair
      // would still compile.
      return new ActivityRefundPedidosBinding((LinearLayoutCompat) rootView, btnDownloadGuide,
          btnSaveReturnCode, btnSaveReturnGuide, cvDetails, cvGuideBottomT1, cvGuideStore,
          cvGuideT1, cvInfoReturn, cvPaymentMethodBottom, cvPaymentMethodTop, cvProductSelected,
          imvCodeBar, imvCopyOrderId, imvPaymentMethod, imvPaymentMethodTop, imvStore,
          lyContentRootRefun, lyInfoGuideStore, lyInfoGuideT1, binding_lyProductInfo,
          binding_lyProductsDetail, rvRefundDetails, binding_toolbarRefund, tvAmount,
          tvAmountTop, tvCodeBar, tvDateOrder, tvDescPaymentMethod, tvDescPaymentMethodTop,
          tvDescRefund, tvMessagePackage, tvOrderID, tvReturnGuide, tvStatusRefund,
          tvStoreNameReturn, tvTutorial);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // the integer into a readable name of the form package:id/entry. Example: if tvAmount is
    // absent, every check through the toolbar passes, id is R.id.tvAmount, and the message ends in
    // id/tvAmount. The local variable reuses the label's name, which Java allows because labels
    // live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view fails at bind time instead of
    // showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
