/*
 * Wraps the cancellation reason layout, a LinearLayoutCompat root. The root holds a single-product
 * card, a multi-product card, five product image views, image row containers, a more-images label,
 * the product name, help text, a cancel button and an included toolbar. bind looks up fifteen
 * children by id and takes lyContent from the root itself. It throws a NullPointerException naming
 * the first missing id, or returns the holder through the private constructor. Both inflate
 * overloads go through bind, so the same checks apply whichever way the view is created.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityCancelacionReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialCardView cvMultiProduct;

  @NonNull
  public final MaterialCardView cvUniqueProduct;

  /**
   * imvProduct is looked up by its own id, separate from the four numbered image fields; all five
   * are required.
   */
  @NonNull
  public final AppCompatImageView imvProduct;

  @NonNull
  public final AppCompatImageView imvProduct1;

  @NonNull
  public final AppCompatImageView imvProduct2;

  @NonNull
  public final AppCompatImageView imvProduct3;

  @NonNull
  public final AppCompatImageView imvProduct4;

  /**
   * This is the same object as the root returned by getRoot, since bind assigns it from rootView
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayoutCompat lyContent;

  @NonNull
  public final LinearLayoutCompat lyImageBottom;

  @NonNull
  public final LinearLayoutCompat lyImageTop;

  @NonNull
  public final LinearLayoutCompat lyMoreImages;

  /**
   * This field holds a nested binding, so the toolbar's inner views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarCancelReason;

  @NonNull
  public final AppCompatTextView tvMoreImages;

  @NonNull
  public final AppCompatTextView tvNameProduct;

  @NonNull
  public final MaterialTextView tvNeedHelp;

  /**
   * The constructor is private; instances come only from bind, which has already checked every
   * view argument.
   */
  private ActivityCancelacionReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialCardView cvMultiProduct,
      @NonNull MaterialCardView cvUniqueProduct, @NonNull AppCompatImageView imvProduct,
      @NonNull AppCompatImageView imvProduct1, @NonNull AppCompatImageView imvProduct2,
      @NonNull AppCompatImageView imvProduct3, @NonNull AppCompatImageView imvProduct4,
      @NonNull LinearLayoutCompat lyContent, @NonNull LinearLayoutCompat lyImageBottom,
      @NonNull LinearLayoutCompat lyImageTop, @NonNull LinearLayoutCompat lyMoreImages,
      @NonNull ToolbarCenterPlainBinding toolbarCancelReason, @NonNull AppCompatTextView tvMoreImages,
      @NonNull AppCompatTextView tvNameProduct, @NonNull MaterialTextView tvNeedHelp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cvMultiProduct = cvMultiProduct;
    this.cvUniqueProduct = cvUniqueProduct;
    this.imvProduct = imvProduct;
    this.imvProduct1 = imvProduct1;
    this.imvProduct2 = imvProduct2;
    this.imvProduct3 = imvProduct3;
    this.imvProduct4 = imvProduct4;
    this.lyContent = lyContent;
    this.lyImageBottom = lyImageBottom;
    this.lyImageTop = lyImageTop;
    this.lyMoreImages = lyMoreImages;
    this.toolbarCancelReason = toolbarCancelReason;
    this.tvMoreImages = tvMoreImages;
    this.tvNameProduct = tvNameProduct;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view gets no container layout parameters and stays detached until the
   * caller attaches getRoot().
   */
  @NonNull
  public static ActivityCancelacionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelacionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancelacion_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelacionReasonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookup order follows the field order, so when several views are missing, the first one in
      // this sequence is the one reported.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cvMultiProduct;
      MaterialCardView cvMultiProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvMultiProduct == null) {
        break missingId;
      }

      id = R.id.cvUniqueProduct;
      MaterialCardView cvUniqueProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvUniqueProduct == null) {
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

      // The content layout is the root itself, and findChildViewById searches only the root's
      // descendants, so a cast is used instead of a lookup and no id check applies.
      LinearLayoutCompat lyContent = (LinearLayoutCompat) rootView;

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

      id = R.id.toolbar_cancel_reason;
      // Only the toolbar's presence is checked here. ToolbarCenterPlainBinding.bind then wraps it
      // so its inner views can be reached.
      View toolbarCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelReason == null) {
        break missingId;
      }
      ToolbarCenterPlainBinding binding_toolbarCancelReason = ToolbarCenterPlainBinding.bind(toolbarCancelReason);

      id = R.id.tvMoreImages;
      AppCompatTextView tvMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreImages == null) {
        break missingId;
      }

      id = R.id.tvNameProduct;
      AppCompatTextView tvNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProduct == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      MaterialTextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      // lyContent and the root argument are the same LinearLayoutCompat. A root of any other type
      // would already have thrown ClassCastException at the lyContent cast, before the later
      // lookups ran.
      return new ActivityCancelacionReasonBinding((LinearLayoutCompat) rootView, btnCancel,
          cvMultiProduct, cvUniqueProduct, imvProduct, imvProduct1, imvProduct2, imvProduct3,
          imvProduct4, lyContent, lyImageBottom, lyImageTop, lyMoreImages, binding_toolbarCancelReason,
          tvMoreImages, tvNameProduct, tvNeedHelp);
    }
    // If only tvNeedHelp is absent, every earlier lookup succeeds, id is R.id.tvNeedHelp here, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a partly filled binding never escapes bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
