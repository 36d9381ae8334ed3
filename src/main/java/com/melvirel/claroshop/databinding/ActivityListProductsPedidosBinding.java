/*
 * Gives typed access to the views of R.layout.activity_list_products_pedidos. inflate creates the
 * tree and bind finds a RecyclerView, a toolbar wrapped as a HeaderCenterWhiteBinding, and a
 * TextView. Callers get an instance only when all three lookups succeed; otherwise bind throws,
 * naming the first id that failed.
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

/**
 * Typed handle on the views of R.layout.activity_list_products_pedidos. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityListProductsPedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarListProducts;

  @NonNull
  public final TextView tvTotalProducts;

  /**
   * Stores references to views that stay inside the tree under rootView; nothing is copied or
   * detached.
   */
  private ActivityListProductsPedidosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull HeaderCenterWhiteBinding toolbarListProducts,
          @NonNull TextView tvTotalProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.toolbarListProducts = toolbarListProducts;
    this.tvTotalProducts = tvTotalProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListProductsPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: a null parent means no parent layout params, and false means
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListProductsPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_list_products_pedidos, parent, false);
    // A true flag requires a non-null parent. The root is added before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListProductsPedidosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_list_products;
      View toolbarListProducts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarListProducts == null) {
        break missingId;
      }
      // The toolbar's raw view is not kept; only the nested binding built from it is passed to the
      // constructor.
      HeaderCenterWhiteBinding binding_toolbarListProducts = HeaderCenterWhiteBinding.bind(toolbarListProducts);

      // Reached only if the toolbar binding was built without throwing, so a failure there hides
      // whether this TextView exists.
      id = R.id.tvTotalProducts;
      TextView tvTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProducts == null) {
        break missingId;
      }

      return new ActivityListProductsPedidosBinding((LinearLayout) rootView, rvProducts,
          binding_toolbarListProducts, tvTotalProducts);
    }
    // Example: if rvProducts is missing, the break comes at the first lookup with id equal to
    // R.id.rvProducts. The message names it even if the other two views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
