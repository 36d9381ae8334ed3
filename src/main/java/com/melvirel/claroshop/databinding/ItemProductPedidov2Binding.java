/*
 * Binds the item_product_pedidov2 layout, a ConstraintLayout root holding one image view and one
 * text view. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * imvProduct and then tvCountProducts by id, and throws with the resource name of the first one
 * that is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

@SuppressWarnings("ALL") public final class ItemProductPedidov2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvProduct;

  @NonNull
  public final AppCompatTextView tvCountProducts;

  private ItemProductPedidov2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvProduct, @NonNull AppCompatTextView tvCountProducts) {
    this.rootView = rootView;
    this.imvProduct = imvProduct;
    this.tvCountProducts = tvCountProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPedidov2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPedidov2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_product_pedidov2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPedidov2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // imvProduct is checked first, so if both views are missing the error names imvProduct.
      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.tvCountProducts;
      AppCompatTextView tvCountProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProducts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. So a root of the
      // wrong type that also lacks a child reports the missing id rather than a
      // ClassCastException.
      return new ItemProductPedidov2Binding((ConstraintLayout) rootView, imvProduct,
          tvCountProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
