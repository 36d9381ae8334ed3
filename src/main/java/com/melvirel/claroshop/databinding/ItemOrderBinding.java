/*
 * Holds typed references to the views of the item_order layout, whose root is a MaterialCardView.
 * Either inflate overload builds the layout and passes its root to bind. bind resolves twenty-one
 * child views by id in a fixed order and stops at the first one that is absent. The card itself
 * becomes both rootView and cvOrder with no lookup. The constructor is private, so a binding is
 * built only after every lookup has succeeded, and callers can use the non-null fields without
 * checks.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the item_order layout.
 * This class is used to inflate the layout and bind the views to the corresponding objects.
 */

@SuppressWarnings("ALL") public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as cvOrder.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final ConstraintLayout clSingleImage;

  /**
   * Taken from the root view itself rather than found among its children, so it can never trigger
   * the missing-view error.
   */
  @NonNull
  public final MaterialCardView cvOrder;

  @NonNull
  public final AppCompatImageView imvDetailOrder;

  @NonNull
  public final AppCompatImageView imvProduct;

  /**
   * imvProduct1 through imvProduct4 are four separate required image views. bind checks them in
   * numeric order, so if several are absent the error names the lowest-numbered one.
   */
  @NonNull
  public final AppCompatImageView imvProduct1;

  @NonNull
  public final AppCompatImageView imvProduct2;

  @NonNull
  public final AppCompatImageView imvProduct3;

  @NonNull
  public final AppCompatImageView imvProduct4;

  @NonNull
  public final LinearLayout lyButtonActionsOrders;

  @NonNull
  public final LinearLayoutCompat lyImageBottom;

  @NonNull
  public final LinearLayoutCompat lyImageTop;

  @NonNull
  public final LinearLayoutCompat lyMoreImages;

  @NonNull
  public final LinearLayoutCompat lyMultiProduct;

  @NonNull
  public final AppCompatTextView tvCountProducts;

  @NonNull
  public final AppCompatTextView tvLabelDatePay;

  @NonNull
  public final AppCompatTextView tvLabelSubtitle;

  @NonNull
  public final AppCompatTextView tvMessageReturn;

  @NonNull
  public final AppCompatTextView tvMoreImages;

  @NonNull
  public final AppCompatTextView tvPayDateLimit;

  @NonNull
  public final AppCompatTextView tvStatusOrder;

  /**
   * Stores the views that bind has already resolved, without checking them again. The non-null
   * guarantee on every field therefore rests on bind having run all its lookups first.
   */
  private ItemOrderBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialButton btnSecondary, @NonNull ConstraintLayout clSingleImage,
      @NonNull MaterialCardView cvOrder, @NonNull AppCompatImageView imvDetailOrder,
      @NonNull AppCompatImageView imvProduct, @NonNull AppCompatImageView imvProduct1,
      @NonNull AppCompatImageView imvProduct2, @NonNull AppCompatImageView imvProduct3,
      @NonNull AppCompatImageView imvProduct4, @NonNull LinearLayout lyButtonActionsOrders,
      @NonNull LinearLayoutCompat lyImageBottom, @NonNull LinearLayoutCompat lyImageTop,
      @NonNull LinearLayoutCompat lyMoreImages, @NonNull LinearLayoutCompat lyMultiProduct,
      @NonNull AppCompatTextView tvCountProducts, @NonNull AppCompatTextView tvLabelDatePay,
      @NonNull AppCompatTextView tvLabelSubtitle, @NonNull AppCompatTextView tvMessageReturn,
      @NonNull AppCompatTextView tvMoreImages, @NonNull AppCompatTextView tvPayDateLimit,
      @NonNull AppCompatTextView tvStatusOrder) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.clSingleImage = clSingleImage;
    this.cvOrder = cvOrder;
    this.imvDetailOrder = imvDetailOrder;
    this.imvProduct = imvProduct;
    this.imvProduct1 = imvProduct1;
    this.imvProduct2 = imvProduct2;
    this.imvProduct3 = imvProduct3;
    this.imvProduct4 = imvProduct4;
    this.lyButtonActionsOrders = lyButtonActionsOrders;
    this.lyImageBottom = lyImageBottom;
    this.lyImageTop = lyImageTop;
    this.lyMoreImages = lyMoreImages;
    this.lyMultiProduct = lyMultiProduct;
    this.tvCountProducts = tvCountProducts;
    this.tvLabelDatePay = tvLabelDatePay;
    this.tvLabelSubtitle = tvLabelSubtitle;
    this.tvMessageReturn = tvMessageReturn;
    this.tvMoreImages = tvMoreImages;
    this.tvPayDateLimit = tvPayDateLimit;
    this.tvStatusOrder = tvStatusOrder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the MaterialCardView root rather than the
    // parent. When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the lookups, so an inflated layout that lacks a required id throws here
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups below run in a set order, and that order decides which id is reported when
      // more than one view is missing. It has no effect on the result when every view is present.
      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.clSingleImage;
      ConstraintLayout clSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (clSingleImage == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView here means a root of another type throws
      // ClassCastException at this step. Any view missing from the first three lookups is still
      // reported before the cast runs.
      MaterialCardView cvOrder = (MaterialCardView) rootView;

      id = R.id.imvDetailOrder;
      AppCompatImageView imvDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (imvDetailOrder == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.imvProduct1;
      AppCompatImageView imvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct1 == null) {
        break missingId;
      }

      id = R.id.imvProduct2;
      AppCompatImageView imvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct2 == null) {
        break missingId;
      }

      id = R.id.imvProduct3;
      AppCompatImageView imvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct3 == null) {
        break missingId;
      }

      id = R.id.imvProduct4;
      AppCompatImageView imvProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct4 == null) {
        break missingId;
      }

      id = R.id.lyButtonActionsOrders;
      LinearLayout lyButtonActionsOrders = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActionsOrders == null) {
        break missingId;
      }

      id = R.id.lyImageBottom;
      LinearLayoutCompat lyImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyImageBottom == null) {
        break missingId;
      }

      id = R.id.lyImageTop;
      LinearLayoutCompat lyImageTop = ViewBindings.findChildViewById(rootView, id);
      if (lyImageTop == null) {
        break missingId;
      }

      id = R.id.lyMoreImages;
      LinearLayoutCompat lyMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (lyMoreImages == null) {
        break missingId;
      }

      id = R.id.lyMultiProduct;
      LinearLayoutCompat lyMultiProduct = ViewBindings.findChildViewById(rootView, id);
      if (lyMultiProduct == null) {
        break missingId;
      }

      id = R.id.tvCountProducts;
      AppCompatTextView tvCountProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProducts == null) {
        break missingId;
      }

      id = R.id.tvLabelDatePay;
      AppCompatTextView tvLabelDatePay = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDatePay == null) {
        break missingId;
      }

      id = R.id.tvLabelSubtitle;
      AppCompatTextView tvLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMessageReturn;
      AppCompatTextView tvMessageReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReturn == null) {
        break missingId;
      }

      id = R.id.tvMoreImages;
      AppCompatTextView tvMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreImages == null) {
        break missingId;
      }

      id = R.id.tvPayDateLimit;
      AppCompatTextView tvPayDateLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDateLimit == null) {
        break missingId;
      }

      id = R.id.tvStatusOrder;
      AppCompatTextView tvStatusOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. The root is cast again for the
      // rootView argument, so rootView and cvOrder refer to one object.
      return new ItemOrderBinding((MaterialCardView) rootView, btnPrimary, btnSecondary,
          clSingleImage, cvOrder, imvDetailOrder, imvProduct, imvProduct1, imvProduct2, imvProduct3,
          imvProduct4, lyButtonActionsOrders, lyImageBottom, lyImageTop, lyMoreImages,
          lyMultiProduct, tvCountProducts, tvLabelDatePay, tvLabelSubtitle, tvMessageReturn,
          tvMoreImages, tvPayDateLimit, tvStatusOrder);
    }
    // Reports the missing view by resource name, e.g.
    // "com.melvirel.claroshop:id/tvStatusOrder", rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a mismatch between layout and binding surfaces as soon
    // as bind is called. For example, if only tvMoreImages and tvStatusOrder are absent, the block
    // exits at tvMoreImages and that id is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
