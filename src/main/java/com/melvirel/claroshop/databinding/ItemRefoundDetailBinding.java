/*
 * Exposes the views of the item_refound_detail layout: a RelativeLayout root with a card, a dot
 * image, two status text views and two plain View lines. Inflation goes through bind, which checks
 * six child ids in a fixed order. It either returns a binding holding all six or throws naming the
 * first id that is absent. vLineBottom and vLineTop are typed only as View, so any view carrying
 * those ids satisfies the lookup. The other lookups fail with ClassCastException if the found view
 * is not of the declared type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("ALL") public final class ItemRefoundDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvLineDot;

  @NonNull
  public final AppCompatImageView imvDot;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusDetail;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  private ItemRefoundDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvLineDot, @NonNull AppCompatImageView imvDot,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvStatusDetail,
      @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.cvLineDot = cvLineDot;
    this.imvDot = imvDot;
    this.tvStatus = tvStatus;
    this.tvStatusDetail = tvStatusDetail;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the RelativeLayout root for bind. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_refound_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefoundDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order cvLineDot, imvDot, tvStatus, tvStatusDetail, vLineBottom,
      // vLineTop. For example, if imvDot and vLineTop are both missing, the exception names
      // imvDot.
      id = R.id.cvLineDot;
      MaterialCardView cvLineDot = ViewBindings.findChildViewById(rootView, id);
      if (cvLineDot == null) {
        break missingId;
      }

      id = R.id.imvDot;
      AppCompatImageView imvDot = ViewBindings.findChildViewById(rootView, id);
      if (imvDot == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusDetail;
      AppCompatTextView tvStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDetail == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups have succeeded.
      return new ItemRefoundDetailBinding((RelativeLayout) rootView, cvLineDot, imvDot, tvStatus,
          tvStatusDetail, vLineBottom, vLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
