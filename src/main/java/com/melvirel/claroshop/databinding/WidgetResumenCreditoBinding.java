package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_resumen_credito. Once bind returns, every field is
 * non-null.
 */
public final class WidgetResumenCreditoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetResumenCreditoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetResumenCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetResumenCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_resumen_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetResumenCreditoBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root type throws ClassCastException.
    return new WidgetResumenCreditoBinding((LinearLayout) rootView);
  }
}
