/*
 * Gives typed access to the widget_carousel_list layout, whose CardView root contains a product
 * section bound by ProductContainerListBinding. Both inflate paths end in bind, which casts the
 * root, finds the product child, and builds the immutable binding.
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

public final class WidgetCarouselListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductContainerListBinding product;

  private WidgetCarouselListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ProductContainerListBinding product) {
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
  public static WidgetCarouselListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view is attached separately so
    // that bind receives the inflated root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.widget_carousel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselListBinding bind(@NonNull View rootView) {
    // cardView and rootView end up as the same CardView instance.
    CardView cardView = (CardView) rootView;

    // If the layout lacks a product descendant, binding fails with an exception naming that id's
    // resource name.
    View productView = ViewBindings.findChildViewById(rootView, R.id.product);
    if (productView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.product)));
    }
    ProductContainerListBinding product = ProductContainerListBinding.bind(productView);

    return new WidgetCarouselListBinding((CardView) rootView, cardView, product);
  }
}
