/*
 * Binds the item_detail_card_product_pedidov2 layout, a RelativeLayout whose children include a
 * MaterialCardView, a product image and several text views. Both inflate overloads end in bind,
 * which finds eight required children by id in a fixed order and throws NullPointerException
 * naming the first one absent. Otherwise it passes the cast root and all eight views to the
 * private constructor. The resulting fields are final and non-null, so code using an instance
 * needs no null checks on them.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Item para mostrar un producto del pedido.
 */
public final class ItemDetailCardProductPedidov2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child card found by id, distinct from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cvContentProduct;

  @NonNull
  public final AppCompatImageView imvProduct;

  @NonNull
  public final AppCompatTextView tvCountProducts;

  /**
   * Typed TextView, unlike the AppCompatTextView text fields, so AppCompatTextView-specific
   * methods need a cast.
   */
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

  private ItemDetailCardProductPedidov2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvContentProduct, @NonNull AppCompatImageView imvProduct,
      @NonNull AppCompatTextView tvCountProducts, @NonNull TextView tvDiscount,
      @NonNull AppCompatTextView tvNameProduct, @NonNull AppCompatTextView tvPriceProduct,
      @NonNull AppCompatTextView tvQuantityProduct,
      @NonNull AppCompatTextView tvStoreNameProduct) {
    this.rootView = rootView;
    this.cvContentProduct = cvContentProduct;
    this.imvProduct = imvProduct;
    this.tvCountProducts = tvCountProducts;
    this.tvDiscount = tvDiscount;
    this.tvNameProduct = tvNameProduct;
    this.tvPriceProduct = tvPriceProduct;
    this.tvQuantityProduct = tvQuantityProduct;
    this.tvStoreNameProduct = tvStoreNameProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCardProductPedidov2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCardProductPedidov2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the root's layout params come from
    // parent while attachment waits for addView. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_detail_card_product_pedidov2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCardProductPedidov2Binding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the error path as soon as a view is missing, so later ids are not
    // looked up. For example, a missing tvNameProduct stops the search before tvPriceProduct.
    missingId: {
      id = R.id.cvContentProduct;
      MaterialCardView cvContentProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvContentProduct == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups returned non-null; the root must be a RelativeLayout
      // or this cast throws ClassCastException.
      return new ItemDetailCardProductPedidov2Binding((RelativeLayout) rootView, cvContentProduct,
          imvProduct, tvCountProducts, tvDiscount, tvNameProduct, tvPriceProduct,
          tvQuantityProduct, tvStoreNameProduct);
    }
    // id still holds the failing lookup, so the message names that view, for example
    // com.melvirel.claroshop:id/tvDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
