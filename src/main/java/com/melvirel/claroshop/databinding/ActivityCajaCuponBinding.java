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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handle on the views of R.layout.activity_caja_cupon. Once bind returns, every field is
 * non-null.
 */
public final class ActivityCajaCuponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderCenterWhiteBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputCupon;

  private ActivityCajaCuponBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderCenterWhiteBinding toolbar, @NonNull TextInputLayout txtInputCupon) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtInputCupon = txtInputCupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaCuponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_caja_cupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaCuponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbar = HeaderCenterWhiteBinding.bind(toolbar);

      id = R.id.txt_input_cupon;
      TextInputLayout txtInputCupon = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCupon == null) {
        break missingId;
      }

      return new ActivityCajaCuponBinding((LinearLayout) rootView, binding_toolbar, txtInputCupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
