/*
 * Binds the layout_header_empty_cart layout, whose root is a LinearLayout, to its single required
 * MaterialButton. Instances come only from bind, which both inflate overloads call after
 * inflating.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutHeaderEmptyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSeguir;

  private LayoutHeaderEmptyCartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSeguir) {
    this.rootView = rootView;
    this.btnSeguir = btnSeguir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is done by the explicit addView
    // below. This call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderEmptyCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is required. If btn_seguir is absent, id is R.id.btn_seguir when control
    // leaves the block.
    missingId: {
      id = R.id.btn_seguir;
      MaterialButton btnSeguir = ViewBindings.findChildViewById(rootView, id);
      if (btnSeguir == null) {
        break missingId;
      }

      return new LayoutHeaderEmptyCartBinding((LinearLayout) rootView, btnSeguir);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
