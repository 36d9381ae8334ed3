/*
 * Binds the activity_mesa_regalos_finalizar2 layout: a button, a check box, an inner LinearLayout,
 * a RecyclerView, three text views and a nested toolbar binding under a LinearLayout root. Callers
 * get an instance from an inflate overload, which builds the tree and passes its root to bind, or
 * from bind on an existing tree. bind looks up eight ids in sequence and returns only when every
 * one resolves; the first absent id ends the search and is reported in a NullPointerException.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMesaRegalosFinalizar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComprar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Only the view is bound; no adapter is set here, so the caller attaches one before any items
   * can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalProductos;

  /**
   * Private, so bind is the only caller; tvError, tvTotal and tvTotalProductos share the TextView
   * type, so a swapped argument would compile but bind the wrong view.
   */
  private ActivityMesaRegalosFinalizar2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnComprar, @NonNull CheckBox checkBox,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvError, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalProductos) {
    this.rootView = rootView;
    this.btnComprar = btnComprar;
    this.checkBox = checkBox;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvTotal = tvTotal;
    this.tvTotalProductos = tvTotalProductos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosFinalizar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root carries no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosFinalizar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching
    // happens through the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_finalizar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosFinalizar2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_comprar;
      MaterialButton btnComprar = ViewBindings.findChildViewById(rootView, id);
      if (btnComprar == null) {
        break missingId;
      }

      // Lookup ids mix naming styles (btn_comprar, checkBox, tvError, tv_total), so each R.id name
      // must match the layout exactly as written there.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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
      // Built as soon as the toolbar view is found, before the three text views are checked.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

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

      // All eight lookups succeeded, so every field is non-null; the cast requires a LinearLayout
      // root.
      return new ActivityMesaRegalosFinalizar2Binding((LinearLayout) rootView, btnComprar, checkBox,
          linearLayout2, recyclerView, binding_toolbar, tvError, tvTotal, tvTotalProductos);
    }
    // id holds the first failed lookup, e.g. "com.melvirel.claroshop:id/tv_total" if only that
    // view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
