/*
 * Gives typed access to the activity_caja_sesion_close layout, whose root must be a LinearLayout
 * holding two required children, imageView3 and toolbar. inflate builds the tree and delegates to
 * bind. bind looks up both children by ID and throws, naming the ID, if either is missing.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityCajaSesionCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Unlike the other bindings, this toolbar is a plain androidx Toolbar widget, not a nested
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityCajaSesionCloseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaSesionCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaSesionCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens separately so the layout's root is
    // returned. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_caja_sesion_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaSesionCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imageView3 is checked first, so if both children are missing, the message names imageView3.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCajaSesionCloseBinding((LinearLayout) rootView, imageView3, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
