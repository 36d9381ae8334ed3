/*
 * Wraps the widget_table_telmex_meses layout in a typed holder for its LinearLayout root and two
 * required TextViews. inflate turns the layout into views and passes the root to bind, which looks
 * up each child by id, checks that it exists, and only then builds the binding. Callers can also
 * call bind on a root they inflated themselves; either way, a missing child ends in a
 * NullPointerException that names the absent id.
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

public final class WidgetTableTelmexMesesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMensualidad;

  @NonNull
  public final TextView tvMonto;

  private WidgetTableTelmexMesesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMensualidad, @NonNull TextView tvMonto) {
    this.rootView = rootView;
    this.tvMensualidad = tvMensualidad;
    this.tvMonto = tvMonto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTableTelmexMesesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTableTelmexMesesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is
    // deferred to the next step; inflating with attach set to true would return the parent instead
    // of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.widget_table_telmex_meses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTableTelmexMesesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_mensualidad;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; the null check below catches that case.
      TextView tvMensualidad = ViewBindings.findChildViewById(rootView, id);
      if (tvMensualidad == null) {
        break missingId;
      }

      id = R.id.tv_monto;
      TextView tvMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvMonto == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new WidgetTableTelmexMesesBinding((LinearLayout) rootView, tvMensualidad, tvMonto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
