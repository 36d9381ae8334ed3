/*
 * Binds the activity_mesa_regalos_carrito layout to typed view references: a LinearLayout root,
 * the btn_comprar MaterialButton, linearLayout2, a RecyclerView, the tv_total and
 * tv_total_productos TextViews, and a ToolbarGeneralBinding built from the toolbar view. Callers
 * either inflate the layout with one of the inflate overloads or pass an existing view to bind.
 * Both paths end in bind, which checks six ids in turn and builds the instance only when all six
 * are found. Every field is final, so the object only mirrors the view tree and holds no other
 * state.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityMesaRegalosCarritoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComprar;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalProductos;

  private ActivityMesaRegalosCarritoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnComprar, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalProductos) {
    this.rootView = rootView;
    this.btnComprar = btnComprar;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTotal = tvTotal;
    this.tvTotalProductos = tvTotalProductos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens separately, so bind
    // always gets the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_carrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCarritoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break the code below the block reports exactly
    // the view that was not found.
    missingId: {
      id = R.id.btn_comprar;
      MaterialButton btnComprar = ViewBindings.findChildViewById(rootView, id);
      if (btnComprar == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding as soon as it is found, so tv_total and
      // tv_total_productos are looked up only after that call returns.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_productos;
      TextView tvTotalProductos = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductos == null) {
        break missingId;
      }

      return new ActivityMesaRegalosCarritoBinding((LinearLayout) rootView, btnComprar,
          linearLayout2, recyclerView, binding_toolbar, tvTotal, tvTotalProductos);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // failing id, for example one ending in id/tv_total when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
