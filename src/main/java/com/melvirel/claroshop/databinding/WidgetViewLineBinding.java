/*
 * Wraps the inflated widget_view_line layout, whose root is a LinearLayout, together with its
 * child view with id line, so callers reach that child without looking it up. Both inflate
 * overloads end in bind, where the lookup and the checks happen.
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

/**
 * A view binding for the widget_view_line layout.
 * This class generates a binding object for the provided view.
 */
@SuppressWarnings("NullableProblems")
public final class WidgetViewLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  private WidgetViewLineBinding(@NonNull LinearLayout rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to the addView step below, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewLineBinding bind(@NonNull View rootView) {
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      // A missing line view stops binding: the id is turned into its resource name so the
      // NullPointerException says which view is absent.
      if (line == null) {
          String missingId = rootView.getResources().getResourceName(R.id.line);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new WidgetViewLineBinding((LinearLayout) rootView, line);
  }
}
