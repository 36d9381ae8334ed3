/*
 * Binds the detalle_widget_filter_scroll_horizontal layout, whose root is a HorizontalScrollView
 * with one required LinearLayout child with the id lyRoot. The inflate overloads build the tree
 * and pass its root to bind, and bind can also take an existing root. bind checks for that single
 * child and builds the object only if it is found.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class DetalleWidgetFilterScrollHorizontalBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout lyRoot;

  private DetalleWidgetFilterScrollHorizontalBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout lyRoot) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetalleWidgetFilterScrollHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetalleWidgetFilterScrollHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params, and addView does the
    // attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.detalle_widget_filter_scroll_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetalleWidgetFilterScrollHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only required child, so a missing-view error from this class always names
      // lyRoot.
      id = R.id.lyRoot;
      LinearLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of the wrong type that still contains lyRoot
      // fails here with a ClassCastException.
      return new DetalleWidgetFilterScrollHorizontalBinding((HorizontalScrollView) rootView,
          lyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
