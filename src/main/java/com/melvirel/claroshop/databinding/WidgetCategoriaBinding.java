/*
 * Binds widget_categoria, whose LinearLayout root serves as both rootView and container, plus a
 * line view and a name TextView. Inflating builds the tree, and bind resolves the children in a
 * fixed order, line then name. bind stops at the first child that is missing.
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

public final class WidgetCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private WidgetCategoriaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; addView then
    // attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoriaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // container is the root cast, not a looked-up child, so it never reaches the missing-view
      // path. A non-LinearLayout root throws ClassCastException here first.
      LinearLayout container = (LinearLayout) rootView;

      // id is stored before each lookup so that after a break it names the missing child. If both
      // line and name are absent, the exception reports line because it is checked first.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new WidgetCategoriaBinding((LinearLayout) rootView, container, line, name);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
