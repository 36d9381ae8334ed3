/*
 * Wraps the ly_cintillo_actualizar layout, whose root is a LinearLayout with no required children.
 * Both inflate overloads end in bind, which only checks and casts that root.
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

public final class LyCintilloActualizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cintillo;

  private LyCintilloActualizarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cintillo) {
    this.rootView = rootView;
    this.cintillo = cintillo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyCintilloActualizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyCintilloActualizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so the returned view stays the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_cintillo_actualizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyCintilloActualizarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cintillo is the root itself, so getRoot and cintillo return one object. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout cintillo = (LinearLayout) rootView;

    return new LyCintilloActualizarBinding((LinearLayout) rootView, cintillo);
  }
}
