/*
 * Binds the item_detail_product_pedidosv2 layout, whose root is a LinearLayoutCompat holding a
 * product image, a nested LinearLayoutCompat and several text views. bind resolves eight required
 * children in a fixed order and either builds an instance with all of them or throws
 * NullPointerException naming the first missing id. Both inflate overloads route through it.
 * Besides getRoot, callers reach the nested container through lyRootProduct.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * representa la vista de un producto del pedido.
 */
public final class ItemDetailProductPedidosv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvProduct;

  /**
   * Found by ViewBindings.findChildViewById, which searches below the root. This is therefore a
   * separate container inside the root rather than the root itself, even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat lyRootProduct;

  @NonNull
  public final AppCompatTextView tvCountProducts;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvNameProduct;

  @NonNull
  public final AppCompatTextView tvPriceProduct;

  @NonNull
  public final AppCompatTextView tvQuantityProduct;

  @NonNull
  public final AppCompatTextView tvStoreNameProduct;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemDetailProductPedidosv2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvProduct, @NonNull LinearLayoutCompat lyRootProduct,
      @NonNull AppCompatTextView tvCountProducts, @NonNull TextView tvDiscount,
      @NonNull AppCompatTextView tvNameProduct, @NonNull AppCompatTextView tvPriceProduct,
      @NonNull AppCompatTextView tvQuantityProduct,
      @NonNull AppCompatTextView tvStoreNameProduct) {
    this.rootView = rootView;
    this.imvProduct = imvProduct;
    this.lyRootProduct = lyRootProduct;
    this.tvCountProducts = tvCountProducts;
    this.tvDiscount = tvDiscount;
    this.tvNameProduct = tvNameProduct;
    this.tvPriceProduct = tvPriceProduct;
    this.tvQuantityProduct = tvQuantityProduct;
    this.tvStoreNameProduct = tvStoreNameProduct;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailProductPedidosv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is detached and lacks parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailProductPedidosv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView does, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_detail_product_pedidosv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailProductPedidosv2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for missing views: every null check breaks here, so the
    // error code after the block runs once with id set to the missing view. For example, if only
    // tvQuantityProduct is absent, the first six lookups succeed and the message names
    // tvQuantityProduct.
    missingId: {
      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.lyRootProduct;
      LinearLayoutCompat lyRootProduct = ViewBindings.findChildViewById(rootView, id);
      if (lyRootProduct == null) {
        break missingId;
      }

      id = R.id.tvCountProducts;
      AppCompatTextView tvCountProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProducts == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNameProduct;
      AppCompatTextView tvNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProduct == null) {
        break missingId;
      }

      id = R.id.tvPriceProduct;
      AppCompatTextView tvPriceProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantityProduct;
      AppCompatTextView tvQuantityProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityProduct == null) {
        break missingId;
      }

      id = R.id.tvStoreNameProduct;
      AppCompatTextView tvStoreNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameProduct == null) {
        break missingId;
      }

      // The root is cast only after all eight views are found; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ItemDetailProductPedidosv2Binding((LinearLayoutCompat) rootView, imvProduct,
          lyRootProduct, tvCountProducts, tvDiscount, tvNameProduct, tvPriceProduct,
          tvQuantityProduct, tvStoreNameProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
