/*
 * Binds the activity_mesa_regalos_regalo_recibido_detalle layout: four TextViews, a RecyclerView,
 * and the toolbar wrapped in a ToolbarGeneralBinding. Both inflate overloads end in bind, which
 * holds the only call to the private constructor, so every instance has all six children and its
 * LinearLayout root set. Lookups follow a fixed order and stop at the first failure, whose ID goes
 * into the NullPointerException message.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosRegaloRecibidoDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nameGuest;

  @NonNull
  public final TextView numVenta;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * Arguments come in lookup order, with the wrapped toolbar binding in the slot where the raw
   * toolbar view was found.
   */
  private ActivityMesaRegalosRegaloRecibidoDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView nameGuest, @NonNull TextView numVenta,
      @NonNull RecyclerView recyclerView, @NonNull TextView status,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.nameGuest = nameGuest;
    this.numVenta = numVenta;
    this.recyclerView = recyclerView;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosRegaloRecibidoDetalleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosRegaloRecibidoDetalleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root. When attaching is
    // requested, it happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_regalo_recibido_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosRegaloRecibidoDetalleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both date and status are missing, date is reported, because it is checked first.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.nameGuest;
      TextView nameGuest = ViewBindings.findChildViewById(rootView, id);
      if (nameGuest == null) {
        break missingId;
      }

      id = R.id.numVenta;
      TextView numVenta = ViewBindings.findChildViewById(rootView, id);
      if (numVenta == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup in this file. Reaching it means the other five children
      // were all found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This wrapping is the only step left before construction, because nothing is looked up
      // after the toolbar.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // Throws ClassCastException if rootView is not a LinearLayout, even though all six children
      // are present.
      return new ActivityMesaRegalosRegaloRecibidoDetalleBinding((LinearLayout) rootView, date,
          nameGuest, numVenta, recyclerView, status, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
