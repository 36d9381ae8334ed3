/*
 * Binds the views of the activity_general_error layout to typed fields. inflate builds the tree
 * and passes its root to bind, which looks up a button, an image, two text views and the included
 * toolbar by ID before constructing the instance. The toolbar becomes a nested
 * ToolbarGeneralSearsBinding, and a missing child aborts with an exception naming its ID.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityGeneralErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivError;

  /**
   * A nested binding built by ToolbarGeneralSearsBinding.bind from the included view with ID
   * toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarGeneralSearsBinding toolbar;

  @NonNull
  public final TextView tvErrorScreen;

  @NonNull
  public final TextView tvErrorWait;

  private ActivityGeneralErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView ivError,
      @NonNull ToolbarGeneralSearsBinding toolbar, @NonNull TextView tvErrorScreen,
      @NonNull TextView tvErrorWait) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivError = ivError;
    this.toolbar = toolbar;
    this.tvErrorScreen = tvErrorScreen;
    this.tvErrorWait = tvErrorWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can be bound. Attaching, when asked, is done by hand
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_general_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any null the break skips the constructor call, and id then holds the ID of the lookup
    // that failed, for the message below.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarGeneralSearsBinding.bind surfaces here, before tv_error_screen
      // and tv_error_wait are checked.
      ToolbarGeneralSearsBinding binding_toolbar = ToolbarGeneralSearsBinding.bind(toolbar);

      id = R.id.tv_error_screen;
      TextView tvErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorScreen == null) {
        break missingId;
      }

      id = R.id.tv_error_wait;
      TextView tvErrorWait = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorWait == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityGeneralErrorBinding((ConstraintLayout) rootView, btn, ivError,
          binding_toolbar, tvErrorScreen, tvErrorWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
