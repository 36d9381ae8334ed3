/*
 * Wraps the item_reason_help layout, whose RelativeLayout root is exposed both as rootView and as
 * the lyRoot field. bind resolves imageView6, lyMain and tvReason by id, in that order, and throws
 * with the resource name of the first one missing. The inflate overloads only inflate the layout
 * and forward its root to bind.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

@SuppressWarnings("ALL") public final class ItemReasonHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout lyMain;

  /**
   * Same object as rootView. bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView tvReason;

  private ItemReasonHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout lyMain, @NonNull RelativeLayout lyRoot,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.lyMain = lyMain;
    this.lyRoot = lyRoot;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself, which bind
    // expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_reason_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lyMain;
      ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      // This cast sits between the lyMain and tvReason lookups. A root that is not a
      // RelativeLayout, but has imageView6 and lyMain, throws ClassCastException here even if
      // tvReason is also missing. A missing imageView6 or lyMain is reported before the cast is
      // reached.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemReasonHelpBinding((RelativeLayout) rootView, imageView6, lyMain, lyRoot,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
