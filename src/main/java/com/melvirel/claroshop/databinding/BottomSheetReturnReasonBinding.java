/*
 * Wraps the bottom_sheet_return_reason layout in references to its LinearLayoutCompat root and
 * four children: a button, a close image, a RecyclerView and a title text. Both inflate methods
 * lead to bind. bind checks the children in declaration order and constructs the binding only when
 * all four are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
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

public final class BottomSheetReturnReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned after construction.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  private BottomSheetReturnReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView imvClose,
      @NonNull RecyclerView rvReasons, @NonNull AppCompatTextView tvTitleBottom) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imvClose = imvClose;
    this.rvReasons = rvReasons;
    this.tvTitleBottom = tvTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is attached only afterwards, and only if
    // requested, so the root inflated here is the layout's own view.
    View root = inflater.inflate(R.layout.bottom_sheet_return_reason, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReturnReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if rvReasons is missing, id has just been set to R.id.rvReasons, so the break
    // leaves that value for the message, and tvTitleBottom is never searched.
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

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      // All four children are non-null here; the cast fails if the layout root is not a
      // LinearLayoutCompat.
      return new BottomSheetReturnReasonBinding((LinearLayoutCompat) rootView, btnNext, imvClose,
          rvReasons, tvTitleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
