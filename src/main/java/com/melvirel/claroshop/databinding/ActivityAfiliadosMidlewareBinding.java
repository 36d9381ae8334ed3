/*
 * Wraps the root ConstraintLayout of the activity_afiliados_midleware layout, which is the only
 * view this binding exposes, since bind looks up no children. Both inflate overloads end in bind.
 * bind throws a NullPointerException naming rootView when the root is null, and casts the root, so
 * any other root type fails with a ClassCastException.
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

public final class ActivityAfiliadosMidlewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAfiliadosMidlewareBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfiliadosMidlewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfiliadosMidlewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_afiliados_midleware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfiliadosMidlewareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAfiliadosMidlewareBinding((ConstraintLayout) rootView);
  }
}
