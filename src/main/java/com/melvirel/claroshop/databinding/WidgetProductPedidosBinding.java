/*
 * Gives typed access to the widget_product_pedidos layout, a MaterialCardView root whose required
 * descendants are a button, a LinearLayoutCompat, a RecyclerView and a text view. The inflate
 * methods build the tree and delegate to bind. bind looks up the four views in order and either
 * wraps them with the root or reports the first one missing.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetProductPedidosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelProducts;

  @NonNull
  public final LinearLayoutCompat lyGoProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvCountProducts;

  private WidgetProductPedidosBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelProducts, @NonNull LinearLayoutCompat lyGoProducts,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvCountProducts) {
    this.rootView = rootView;
    this.btnCancelProducts = btnCancelProducts;
    this.lyGoProducts = lyGoProducts;
    this.rvProducts = rvProducts;
    this.tvCountProducts = tvCountProducts;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is the step below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_product_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductPedidosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if both btnCancelProducts and tvCountProducts are
      // absent, the exception names btnCancelProducts.
      id = R.id.btnCancelProducts;
      MaterialButton btnCancelProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProducts == null) {
        break missingId;
      }

      id = R.id.lyGoProducts;
      LinearLayoutCompat lyGoProducts = ViewBindings.findChildViewById(rootView, id);
      if (lyGoProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      // bind only finds this list and attaches no adapter, so the caller must supply one before
      // the RecyclerView shows items.
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvCountProducts;
      AppCompatTextView tvCountProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProducts == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new WidgetProductPedidosBinding((MaterialCardView) rootView, btnCancelProducts,
          lyGoProducts, rvProducts, tvCountProducts);
    }
    // Names the missing view by its full resource name, such as one ending in :id/rvProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
