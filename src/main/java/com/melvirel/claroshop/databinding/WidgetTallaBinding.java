/*
 * Holds typed references into the widget_talla layout: a LinearLayout root, an inner LinearLayout
 * container and one TextView. inflate builds the views and hands the root to bind, which resolves
 * both children by id in a fixed order. The private constructor then stores them as final fields
 * that getRoot and callers read.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetTallaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView tvTalla;

  private WidgetTallaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContainer,
      @NonNull TextView tvTalla) {
    this.rootView = rootView;
    this.lyContainer = lyContainer;
    this.tvTalla = tvTalla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTallaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTallaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_talla, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument inflate always passes false, so it never reaches this
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTallaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      // ly_container is looked up before tv_talla, so if both ids are absent, the exception names
      // ly_container and tv_talla is never searched for.
      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.tv_talla;
      TextView tvTalla = ViewBindings.findChildViewById(rootView, id);
      if (tvTalla == null) {
        break missingId;
      }

      return new WidgetTallaBinding((LinearLayout) rootView, lyContainer, tvTalla);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
