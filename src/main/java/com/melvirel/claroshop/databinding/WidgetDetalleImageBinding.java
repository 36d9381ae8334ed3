/*
 * Wraps the widget_detalle_image layout, a LinearLayout root holding one ImageView. inflate builds
 * the tree and hands it to bind. bind looks up img under the root and either returns an instance
 * holding both or throws an exception naming the absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetDetalleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private WidgetDetalleImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetalleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetalleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only through addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_detalle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetalleImageBinding bind(@NonNull View rootView) {
    int id = R.id.img;
    ImageView img = ViewBindings.findChildViewById(rootView, id);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new WidgetDetalleImageBinding((LinearLayout) rootView, img);
  }
}
