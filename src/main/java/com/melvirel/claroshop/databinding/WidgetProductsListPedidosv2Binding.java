/*
 * Gives typed access to the widget_products_list_pedidosv2 layout, whose root is a
 * MaterialCardView holding a RecyclerView and a show-more row of an image and a text view. inflate
 * inflates the layout, attaches it to a parent by hand if asked, and passes the root to bind. bind
 * checks the four children in a fixed order and then builds the binding through the private
 * constructor. After that the object only holds final references.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetProductsListPedidosv2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imvShowMoreProducts;

  @NonNull
  public final LinearLayoutCompat lyShowMore;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvShowMoreProducts;

  private WidgetProductsListPedidosv2Binding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imvShowMoreProducts, @NonNull LinearLayoutCompat lyShowMore,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvShowMoreProducts) {
    this.rootView = rootView;
    this.imvShowMoreProducts = imvShowMoreProducts;
    this.lyShowMore = lyShowMore;
    this.rvProducts = rvProducts;
    this.tvShowMoreProducts = tvShowMoreProducts;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductsListPedidosv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductsListPedidosv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated card itself, which bind needs;
    // a true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.widget_products_list_pedidosv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductsListPedidosv2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      // The order of checks decides the error: if lyShowMore and rvProducts are both absent, only
      // lyShowMore is reported.
      id = R.id.imvShowMoreProducts;
      AppCompatImageView imvShowMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (imvShowMoreProducts == null) {
        break missingId;
      }

      id = R.id.lyShowMore;
      LinearLayoutCompat lyShowMore = ViewBindings.findChildViewById(rootView, id);
      if (lyShowMore == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvShowMoreProducts;
      AppCompatTextView tvShowMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreProducts == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException, but only after
      // all four children have been found.
      return new WidgetProductsListPedidosv2Binding((MaterialCardView) rootView,
          imvShowMoreProducts, lyShowMore, rvProducts, tvShowMoreProducts);
    }
    // The id of the first failed lookup becomes a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
