/*
 * Binds a layout whose root is a MaterialCardView to two AppCompatTextView children, and exposes
 * the root a second time as cvProgress. inflate creates the layout and passes the root to bind.
 * bind casts the root, then looks up the two text views in order, and either builds the binding or
 * throws, naming the first missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCreditCuttingInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final MaterialCardView cvProgress;

  @NonNull
  public final AppCompatTextView tvDateCutting;

  @NonNull
  public final AppCompatTextView tvDatePayLimit;

  private WidgetCreditCuttingInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvProgress, @NonNull AppCompatTextView tvDateCutting,
      @NonNull AppCompatTextView tvDatePayLimit) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.tvDateCutting = tvDateCutting;
    this.tvDatePayLimit = tvDatePayLimit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditCuttingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditCuttingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_credit_cutting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditCuttingInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is cast before id is first assigned. That is fine, because no break can come
      // before an id is set, and a wrong root type throws a ClassCastException here instead.
      MaterialCardView cvProgress = (MaterialCardView) rootView;

      id = R.id.tvDateCutting;
      // If both text views are absent, tvDateCutting is the one named, since it is checked first.
      AppCompatTextView tvDateCutting = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCutting == null) {
        break missingId;
      }

      id = R.id.tvDatePayLimit;
      AppCompatTextView tvDatePayLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePayLimit == null) {
        break missingId;
      }

      return new WidgetCreditCuttingInfoBinding((MaterialCardView) rootView, cvProgress,
          tvDateCutting, tvDatePayLimit);
    }
    // Reached only by a break, with id holding the missing text view's id, which is turned into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
