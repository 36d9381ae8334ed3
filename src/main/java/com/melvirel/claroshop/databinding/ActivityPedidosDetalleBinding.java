/*
 * Binds the activity_pedidos_detalle layout: a LinearLayout root with the lyMain LinearLayout, a
 * RecyclerView and an included toolbar wrapped in ToolbarGeneralBinding. bind, reached directly or
 * through either inflate method, looks up the three ids in order and throws on the first one
 * absent. A returned binding therefore has every field set.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityPedidosDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityPedidosDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMain, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidosDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately so that bind
    // receives the inflated root. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pedidos_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosDetalleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so a single error path can report it.
    int id;
    // recyclerView and toolbar use the same id constants as ActivityPedidosBinding, but each
    // search here is limited to the descendants of the rootView given.
    missingId: {
      id = R.id.lyMain;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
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
      // The nested binding is made only after the include's View is found, since it is bound from
      // that View.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // Casting to LinearLayout throws ClassCastException when bind is given a root of another
      // type.
      return new ActivityPedidosDetalleBinding((LinearLayout) rootView, lyMain, recyclerView,
          binding_toolbar);
    }
    // Turns the id into its resource name, so a tree without recyclerView yields a message ending
    // in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
