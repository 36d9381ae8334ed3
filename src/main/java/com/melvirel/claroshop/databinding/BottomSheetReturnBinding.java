/*
 * Binds the views of the return bottom sheet layout: a next button, a close icon, a RecyclerView
 * and a title text. Both inflate overloads inflate R.layout.bottom_sheet_return and hand the root
 * to bind. bind requires all four children before it builds an instance, so none of its fields is
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView imvClose;

  /**
   * Only bound here: nothing in this class sets an adapter or layout manager, so callers must
   * supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvRecomendation;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  private BottomSheetReturnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView imvClose,
      @NonNull RecyclerView rvRecomendation, @NonNull AppCompatTextView tvTitleBottom) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imvClose = imvClose;
    this.rvRecomendation = rvRecomendation;
    this.tvTitleBottom = tvTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for it; the root is added only when
    // attachToParent is true, which then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReturnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run as btnNext, imvClose, rvRecomendation, tvTitleBottom, so with btnNext and
    // tvTitleBottom both absent the error names btnNext.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rvRecomendation;
      RecyclerView rvRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomendation == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayoutCompat.
      return new BottomSheetReturnBinding((LinearLayoutCompat) rootView, btnNext, imvClose,
          rvRecomendation, tvTitleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
