/*
 * Binds the activity_mesa_regalos_middleware layout, which exposes no child views, so the binding
 * keeps only its ConstraintLayout root. The inflate overloads inflate without attaching, call
 * addView only when asked, and pass the root to bind. bind performs no lookups; it only checks the
 * root and casts it.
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

public final class ActivityMesaRegalosMiddlewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMesaRegalosMiddlewareBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosMiddlewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosMiddlewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesa_regalos_middleware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosMiddlewareBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children whose lookup could fail. A non-null
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMesaRegalosMiddlewareBinding((ConstraintLayout) rootView);
  }
}
