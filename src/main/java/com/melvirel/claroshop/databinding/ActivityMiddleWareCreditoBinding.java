/*
 * Binds the activity_middle_ware_credito layout, which exposes no child views, so the binding
 * holds only its ConstraintLayout root. Inflation follows the same route as the other bindings,
 * but bind makes no child lookups and cannot fail on a missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;

public final class ActivityMiddleWareCreditoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMiddleWareCreditoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddleWareCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddleWareCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_middle_ware_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiddleWareCreditoBinding bind(@NonNull View rootView) {
    // The check is explicit despite the annotation, so a null root fails at once with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityMiddleWareCreditoBinding((ConstraintLayout) rootView);
  }
}
