/*
 * Binds the views of the not-received-product bottom sheet layout: a close icon, three numbered
 * TextView and View pairs, and two AppCompatTextView texts. Both inflate overloads inflate
 * R.layout.bottom_sheet_not_receive_product and hand the root to bind. bind finds all nine
 * children before the private constructor runs, so no field of a returned instance is null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class BottomSheetNotReceiveProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvClose;

  /**
   * tvC1 to tvC3 bind the ids tv_c1 to tv_c3; the layout must keep those snake-case ids for bind
   * to find them.
   */
  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final AppCompatTextView tvComunicate;

  @NonNull
  public final AppCompatTextView tvDescMarketplace;

  /**
   * Plain View type, so whatever View class sits at view_c1 to view_c3 binds; callers cast if they
   * need more than View methods.
   */
  @NonNull
  public final View viewC1;

  @NonNull
  public final View viewC2;

  @NonNull
  public final View viewC3;

  /**
   * Private; bind is its only caller and passes the nine children in this parameter order.
   */
  private BottomSheetNotReceiveProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvClose, @NonNull TextView tvC1, @NonNull TextView tvC2,
      @NonNull TextView tvC3, @NonNull AppCompatTextView tvComunicate,
      @NonNull AppCompatTextView tvDescMarketplace, @NonNull View viewC1, @NonNull View viewC2,
      @NonNull View viewC3) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvComunicate = tvComunicate;
    this.tvDescMarketplace = tvDescMarketplace;
    this.viewC1 = viewC1;
    this.viewC2 = viewC2;
    this.viewC3 = viewC3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotReceiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotReceiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, which here only shapes layout params;
    // attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.bottom_sheet_not_receive_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotReceiveProductBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // imvClose is tried first and view_c3 last, so a layout missing both reports imvClose.
    missingId: {
      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tvComunicate;
      AppCompatTextView tvComunicate = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicate == null) {
        break missingId;
      }

      id = R.id.tvDescMarketplace;
      AppCompatTextView tvDescMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvDescMarketplace == null) {
        break missingId;
      }

      id = R.id.view_c1;
      View viewC1 = ViewBindings.findChildViewById(rootView, id);
      if (viewC1 == null) {
        break missingId;
      }

      id = R.id.view_c2;
      View viewC2 = ViewBindings.findChildViewById(rootView, id);
      if (viewC2 == null) {
        break missingId;
      }

      id = R.id.view_c3;
      View viewC3 = ViewBindings.findChildViewById(rootView, id);
      if (viewC3 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new BottomSheetNotReceiveProductBinding((LinearLayoutCompat) rootView, imvClose, tvC1,
          tvC2, tvC3, tvComunicate, tvDescMarketplace, viewC1, viewC2, viewC3);
    }
    // id is the last id tried, the one found null, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
