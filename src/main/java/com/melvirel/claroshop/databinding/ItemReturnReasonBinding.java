/*
 * Binds the item_return_reason layout, a RelativeLayout root holding a comment EditText and a
 * MaterialRadioButton. The inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then call bind. bind resolves both views by id and throws naming the
 * first one missing.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

@SuppressWarnings("ALL") public final class ItemReturnReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCommentReason;

  @NonNull
  public final MaterialRadioButton rbReason;

  private ItemReturnReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCommentReason, @NonNull MaterialRadioButton rbReason) {
    this.rootView = rootView;
    this.edtCommentReason = edtCommentReason;
    this.rbReason = rbReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // edtCommentReason is checked before rbReason, so when both are missing only
      // edtCommentReason appears in the error.
      id = R.id.edtCommentReason;
      EditText edtCommentReason = ViewBindings.findChildViewById(rootView, id);
      if (edtCommentReason == null) {
        break missingId;
      }

      id = R.id.rbReason;
      MaterialRadioButton rbReason = ViewBindings.findChildViewById(rootView, id);
      if (rbReason == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once both lookups succeed. A root of the wrong
      // type that also lacks a child reports the missing id first.
      return new ItemReturnReasonBinding((RelativeLayout) rootView, edtCommentReason, rbReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
