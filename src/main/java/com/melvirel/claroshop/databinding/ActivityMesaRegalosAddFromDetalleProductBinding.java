/*
 * Gives typed access to the activity_mesa_regalos_add_from_detalle_product layout, whose root is a
 * LinearLayout and whose only bound child is lySuccess. The inflate methods build the tree and
 * delegate to bind, which returns the binding or throws when lySuccess is absent.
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

public final class ActivityMesaRegalosAddFromDetalleProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySuccess;

  private ActivityMesaRegalosAddFromDetalleProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lySuccess) {
    this.rootView = rootView;
    this.lySuccess = lySuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosAddFromDetalleProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosAddFromDetalleProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching happens
    // through the explicit addView.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_add_from_detalle_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosAddFromDetalleProductBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; R.id.lySuccess is used directly in
    // both the lookup and the error message.
    LinearLayout lySuccess = ViewBindings.findChildViewById(rootView, R.id.lySuccess);
    if (lySuccess == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lySuccess);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException after
    // the lookup has already succeeded.
    return new ActivityMesaRegalosAddFromDetalleProductBinding((LinearLayout) rootView, lySuccess);
  }
}
