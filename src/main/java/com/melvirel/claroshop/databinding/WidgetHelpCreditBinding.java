package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the views of R.layout.widget_help_credit. Once bind returns, every field is
 * non-null.
 */
public final class WidgetHelpCreditBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private WidgetHelpCreditBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHelpCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHelpCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_help_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHelpCreditBinding bind(@NonNull View rootView) {
    // The root must be a MaterialCardView; any other root type throws ClassCastException.
    return new WidgetHelpCreditBinding((MaterialCardView) rootView);
  }
}
