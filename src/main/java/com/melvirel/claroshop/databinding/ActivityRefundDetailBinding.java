/*
 * Holds direct references to the views of R.layout.activity_refund_detail so callers can reach
 * them without repeated id lookups. Both inflate overloads build the layout, optionally add it to
 * a parent, and hand the root to bind. bind looks up all seventeen child views by id in a fixed
 * order and calls the private constructor only after every lookup has succeeded. A missing child
 * makes bind throw a NullPointerException that names its id, so every field of a returned instance
 * is set. The layout's root must be a RelativeLayout, because bind casts it to that class.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private, and all fields are final, so a
 * binding stays tied to the views it was built from.
 */
public final class ActivityRefundDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
   * typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialCardView cvDetailRefund;

  @NonNull
  public final MaterialCardView cvProduct;

  @NonNull
  public final AppCompatImageView imvPaymentMethod;

  @NonNull
  public final AppCompatImageView imvProduct;

  @NonNull
  public final LinearLayoutCompat lyPaymentMethodInfo;

  @NonNull
  public final LinearLayoutCompat lyPaymentMethodWithImage;

  @NonNull
  public final RecyclerView rvRefundDetails;

  @NonNull
  public final AppCompatTextView tvAmountRefund;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvMessageRefund;

  @NonNull
  public final AppCompatTextView tvNameProduct;

  @NonNull
  public final AppCompatTextView tvPaymentMethodDesc;

  @NonNull
  public final AppCompatTextView tvPaymentMethodLabel;

  @NonNull
  public final AppCompatTextView tvTitleDetail;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Only stores views that have already been found, because all null checks happen in bind before
   * this is called.
   */
  private ActivityRefundDetailBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnExit,
      @NonNull MaterialCardView cvDetailRefund, @NonNull MaterialCardView cvProduct,
      @NonNull AppCompatImageView imvPaymentMethod, @NonNull AppCompatImageView imvProduct,
      @NonNull LinearLayoutCompat lyPaymentMethodInfo,
      @NonNull LinearLayoutCompat lyPaymentMethodWithImage, @NonNull RecyclerView rvRefundDetails,
      @NonNull AppCompatTextView tvAmountRefund, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvMessageRefund, @NonNull AppCompatTextView tvNameProduct,
      @NonNull AppCompatTextView tvPaymentMethodDesc,
      @NonNull AppCompatTextView tvPaymentMethodLabel, @NonNull AppCompatTextView tvTitleDetail,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.cvDetailRefund = cvDetailRefund;
    this.cvProduct = cvProduct;
    this.imvPaymentMethod = imvPaymentMethod;
    this.imvProduct = imvProduct;
    this.lyPaymentMethodInfo = lyPaymentMethodInfo;
    this.lyPaymentMethodWithImage = lyPaymentMethodWithImage;
    this.rvRefundDetails = rvRefundDetails;
    this.tvAmountRefund = tvAmountRefund;
    this.tvBankName = tvBankName;
    this.tvMessageRefund = tvMessageRefund;
    this.tvNameProduct = tvNameProduct;
    this.tvPaymentMethodDesc = tvPaymentMethodDesc;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
    this.tvTitleDetail = tvTitleDetail;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent; the caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent. A parent that is given still supplies the layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a child is missing the exception comes after
    // the root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, for example a root inflated elsewhere
   * from the same layout, not only one inflated by the methods above.
   */
  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each step stores its id before searching, so the first missing view in this order is the
      // one reported. If tvBankName and vLine2 were both absent, the message would name tvBankName
      // only.
      id = R.id.btnExit;
      // findChildViewById returns null when no descendant has this id. The view's class is not
      // checked beforehand, so a view of another type under this id fails with a
      // ClassCastException at this assignment.
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cvDetailRefund;
      MaterialCardView cvDetailRefund = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailRefund == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      MaterialCardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethod;
      AppCompatImageView imvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.lyPaymentMethodInfo;
      LinearLayoutCompat lyPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.lyPaymentMethodWithImage;
      LinearLayoutCompat lyPaymentMethodWithImage = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentMethodWithImage == null) {
        break missingId;
      }

      id = R.id.rvRefundDetails;
      RecyclerView rvRefundDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundDetails == null) {
        break missingId;
      }

      id = R.id.tvAmountRefund;
      AppCompatTextView tvAmountRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRefund == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvMessageRefund;
      AppCompatTextView tvMessageRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRefund == null) {
        break missingId;
      }

      id = R.id.tvNameProduct;
      AppCompatTextView tvNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProduct == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodDesc;
      AppCompatTextView tvPaymentMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodDesc == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodLabel;
      AppCompatTextView tvPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvTitleDetail;
      AppCompatTextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, and the cast requires the inflated
      // root to be a RelativeLayout.
      return new ActivityRefundDetailBinding((RelativeLayout) rootView, btnExit, cvDetailRefund,
          cvProduct, imvPaymentMethod, imvProduct, lyPaymentMethodInfo, lyPaymentMethodWithImage,
          rvRefundDetails, tvAmountRefund, tvBankName, tvMessageRefund, tvNameProduct,
          tvPaymentMethodDesc, tvPaymentMethodLabel, tvTitleDetail, vLine1, vLine2);
    }
    // getResourceName turns the integer id back into its package:type/name form, so the message
    // reads like com.melvirel.claroshop:id/btnExit instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
