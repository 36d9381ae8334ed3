/*
 * Wraps the widget_carousel_grid_horizontal_small layout, whose root is a card, so callers reach
 * its views as typed fields. Either inflate overload builds the view tree and passes it to bind.
 * bind casts the root to CardView and finds the nested product layout, which it wraps in a
 * ProductContainerEmarsysBinding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetCarouselGridHorizontalSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductContainerEmarsysBinding product;

  private WidgetCarouselGridHorizontalSmallBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ProductContainerEmarsysBinding product) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.product = product;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCarouselGridHorizontalSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselGridHorizontalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and it makes
    // inflate return the new view rather than the parent, which bind needs. Attaching is done
    // afterwards only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_carousel_grid_horizontal_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselGridHorizontalSmallBinding bind(@NonNull View rootView) {
    // The root is the card itself, so rootView and cardView hold the same object. A root of any
    // other type throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    // The search covers the root's descendants. If product is missing, binding stops with an
    // exception whose message ends in the resource name of R.id.product, in package:id/product
    // form.
    View productView = ViewBindings.findChildViewById(rootView, R.id.product);
    if (productView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.product)));
    }
    ProductContainerEmarsysBinding product = ProductContainerEmarsysBinding.bind(productView);

    return new WidgetCarouselGridHorizontalSmallBinding((CardView) rootView, cardView, product);
  }
}
