/*
 * Gives typed access to a LinearLayout root and its two TextViews, built by inflating
 * R.layout.widget_direccion_barra_cp or by binding a view that already exists. Both inflate
 * overloads end in bind, which casts the root, looks up each child by id and builds the holder, or
 * throws when a child is absent. The linearLayout field and getRoot return the same object,
 * because bind takes it from the root cast rather than from a lookup.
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

public final class WidgetDireccionBarraCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtDir;

  @NonNull
  public final TextView txtTitle;

  private WidgetDireccionBarraCpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView txtDir, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.txtDir = txtDir;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDireccionBarraCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDireccionBarraCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root and not the parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_direccion_barra_cp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDireccionBarraCpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_dir;
      TextView txtDir = ViewBindings.findChildViewById(rootView, id);
      if (txtDir == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new WidgetDireccionBarraCpBinding((LinearLayout) rootView, linearLayout, txtDir,
          txtTitle);
    }
    // Reached only through a break, with id still set to the first id not found; if both children
    // are absent the message names txt_dir, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
