/*
 * Holds typed references to the views of the activity_carrito layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds every
 * required child by id in a fixed order, then builds the instance through the private constructor;
 * a missing view stops it with an exception naming that id. The header_toolbar child is wrapped in
 * its own HeaderToolbarDetalleBinding, so the views inside it are bound in the same call. All
 * fields are final and set once, so an instance always refers to the tree it was bound from.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCarritoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComprar;

  @NonNull
  public final ConstraintLayout cCarrito;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through
   * headerToolbar's fields.
   */
  @NonNull
  public final HeaderToolbarDetalleBinding headerToolbar;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvEmpty;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalProductos;

  @NonNull
  public final TextView txtEnvio;

  @NonNull
  public final TextView txtEnvioCosto;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityCarritoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnComprar,
      @NonNull ConstraintLayout cCarrito, @NonNull HeaderToolbarDetalleBinding headerToolbar,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvEmpty, @NonNull TextView tvTotal, @NonNull TextView tvTotalProductos,
      @NonNull TextView txtEnvio, @NonNull TextView txtEnvioCosto) {
    this.rootView = rootView;
    this.btnComprar = btnComprar;
    this.cCarrito = cCarrito;
    this.headerToolbar = headerToolbar;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.rvEmpty = rvEmpty;
    this.tvTotal = tvTotal;
    this.tvTotalProductos = tvTotalProductos;
    this.txtEnvio = txtEnvio;
    this.txtEnvioCosto = txtEnvioCosto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_carrito, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarritoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed,
    // skipping the constructor and falling through to the error below.
    missingId: {
      id = R.id.btn_comprar;
      MaterialButton btnComprar = ViewBindings.findChildViewById(rootView, id);
      if (btnComprar == null) {
        break missingId;
      }

      id = R.id.c_carrito;
      ConstraintLayout cCarrito = ViewBindings.findChildViewById(rootView, id);
      if (cCarrito == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // If binding the included toolbar throws, the exception propagates before the remaining
      // lookups run.
      HeaderToolbarDetalleBinding binding_headerToolbar = HeaderToolbarDetalleBinding.bind(headerToolbar);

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

      id = R.id.rv_empty;
      RecyclerView rvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvEmpty == null) {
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

      id = R.id.txt_envio;
      TextView txtEnvio = ViewBindings.findChildViewById(rootView, id);
      if (txtEnvio == null) {
        break missingId;
      }

      id = R.id.txt_envio_costo;
      TextView txtEnvioCosto = ViewBindings.findChildViewById(rootView, id);
      if (txtEnvioCosto == null) {
        break missingId;
      }

      return new ActivityCarritoBinding((LinearLayout) rootView, btnComprar, cCarrito,
          binding_headerToolbar, linearLayout2, recyclerView, rvEmpty, tvTotal, tvTotalProductos,
          txtEnvio, txtEnvioCosto);
    }
    // Turns the numeric id into its full resource name; for example, if tv_total is absent the
    // message ends with the app package followed by :id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
