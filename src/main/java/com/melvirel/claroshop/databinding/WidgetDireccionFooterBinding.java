/*
 * Wraps R.layout.widget_direccion_footer, whose root is a LinearLayout with no required children,
 * so binding never looks anything up by id and can only fail on a null or wrongly typed root.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;

public final class WidgetDireccionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAddDirection;

  private WidgetDireccionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAddDirection) {
    this.rootView = rootView;
    this.linearAddDirection = linearAddDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDireccionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDireccionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_direccion_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is handed to bind whether or not it was attached, so the holder refers to the same
    // view either way.
    return bind(root);
  }

  @NonNull
  public static WidgetDireccionFooterBinding bind(@NonNull View rootView) {
    // With no children to check, this explicit test gives the only NullPointerException that bind
    // throws itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearAddDirection is the root itself, so it and getRoot() return the same object; a root
    // that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout linearAddDirection = (LinearLayout) rootView;

    return new WidgetDireccionFooterBinding((LinearLayout) rootView, linearAddDirection);
  }
}
