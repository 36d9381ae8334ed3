/*
 * Wraps the widget_detalle_producto_reviews_images layout, whose root is a LinearLayout holding an
 * ImageView. bind looks up img beneath the root and throws an exception naming the id if it is
 * absent. The linearLayout field is the root itself, so getRoot and linearLayout return the same
 * object.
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

public final class WidgetDetalleProductoReviewsImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearLayout;

  private WidgetDetalleProductoReviewsImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.img = img;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetalleProductoReviewsImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetalleProductoReviewsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it. The inflater
    // uses parent only to give the root layout params.
    View root = inflater.inflate(R.layout.widget_detalle_producto_reviews_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetalleProductoReviewsImagesBinding bind(@NonNull View rootView) {
    int id = R.id.img;
    ImageView img = ViewBindings.findChildViewById(rootView, id);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This field is taken from the root itself rather than searched for, so it cannot be absent
    // once the cast succeeds.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new WidgetDetalleProductoReviewsImagesBinding((LinearLayout) rootView, img,
        linearLayout);
  }
}
