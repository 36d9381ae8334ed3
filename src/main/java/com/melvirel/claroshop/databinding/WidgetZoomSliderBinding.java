/*
 * Binds the widget_zoom_slider layout, which has a ConstraintLayout root, to its single required
 * child img, a TouchImageView. Inflation adds the root to a parent only on request and then hands
 * it to bind. bind finds img or fails with an exception that names it.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.ortiz.touchview.TouchImageView;

/**
 * A view binding for the widget_zoom_slider layout.
 * This class generates a binding object for the provided view.
 */
@SuppressWarnings("NullableProblems")
public final class WidgetZoomSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView img;

  private WidgetZoomSliderBinding(@NonNull ConstraintLayout rootView, @NonNull TouchImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetZoomSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetZoomSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_zoom_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetZoomSliderBinding bind(@NonNull View rootView) {
      int id;
      // id is set before the lookup, so a break leaves the failing id for the error message after
      // the block.
      missingId: {
          id = R.id.img;
          TouchImageView img = ViewBindings.findChildViewById(rootView, id);
          if (img == null) {
              break missingId;
          }

          // Returned only when img was found. The root must be a ConstraintLayout or the cast
          // throws ClassCastException.
          return new WidgetZoomSliderBinding((ConstraintLayout) rootView, img);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
