/*
 * Binds a layout whose root is a ConstraintLayout to typed references for a back image and a title
 * text. Inflation goes through one of the two inflate overloads and then bind. bind casts the root
 * first, then looks up the two children and throws if either is absent. The root is exposed both
 * through getRoot and as the public appBarLayout field, which holds the ConstraintLayout itself
 * and not an app bar widget.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ToolbarPlainTwolinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ToolbarPlainTwolinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull AppCompatImageView imvBack,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imvBack = imvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPlainTwolinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPlainTwolinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below; passing false here still lets the inflater
    // use parent for layout parameters.
    View root = inflater.inflate(R.layout.toolbar_plain_twolines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPlainTwolinesBinding bind(@NonNull View rootView) {
    // This cast sits outside the labelled block, so the root's type is checked before any child
    // lookup; a wrong root type raises ClassCastException, not the missing-view exception.
    ConstraintLayout appBarLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups run in the order imvBack, then tv_title, and each first records its ID so that a
      // break reports the child that failed.
      id = R.id.imvBack;
      AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both constructor arguments rootView and appBarLayout refer to the same object; the second
      // cast only satisfies the parameter type.
      return new ToolbarPlainTwolinesBinding((ConstraintLayout) rootView, appBarLayout, imvBack,
          tvTitle);
    }
    // Runs only after a break; for example, a layout lacking tv_title leads to an exception naming
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
