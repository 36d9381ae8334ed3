/*
 * Wraps a layout whose root is itself the FlexboxLayout exposed as flex, so the binding holds one
 * view under two names. Callers either inflate through inflate or wrap an already inflated view
 * through bind, then read getRoot or flex.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;
import com.google.android.flexbox.FlexboxLayout;

public final class DetalleWidgetFilterSquareBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flex;

  private DetalleWidgetFilterSquareBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flex) {
    this.rootView = rootView;
    this.flex = flex;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetalleWidgetFilterSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetalleWidgetFilterSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // parent without adding it; attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detalle_widget_filter_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetalleWidgetFilterSquareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlexboxLayout fails this cast with a ClassCastException.
    FlexboxLayout flex = (FlexboxLayout) rootView;

    return new DetalleWidgetFilterSquareBinding((FlexboxLayout) rootView, flex);
  }
}
