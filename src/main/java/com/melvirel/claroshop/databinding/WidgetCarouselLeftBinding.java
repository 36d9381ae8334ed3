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

/**
 * Holds typed references to the views of the widget_carousel_left layout: a CardView root and a
 * nested product section. The inflate overloads create the tree and delegate to bind. bind reuses
 * the root as cardView and binds the product child through ProductContainerBinding.
 */
public final class WidgetCarouselLeftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductContainerBinding product;

  private WidgetCarouselLeftBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ProductContainerBinding product) {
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
  public static WidgetCarouselLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root correct layout params, while false keeps the return value as
    // the inflated view for bind. When attachToParent is true, parent is dereferenced and must be
    // non-null.
    View root = inflater.inflate(R.layout.widget_carousel_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselLeftBinding bind(@NonNull View rootView) {
    // cardView is not looked up; it is the root cast to CardView, so both fields refer to one
    // view.
    CardView cardView = (CardView) rootView;

    // A null result means the layout has no descendant with that id, and the exception reports its
    // full resource name.
    View productView = ViewBindings.findChildViewById(rootView, R.id.product);
    if (productView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.product)));
    }
    ProductContainerBinding product = ProductContainerBinding.bind(productView);

    return new WidgetCarouselLeftBinding((CardView) rootView, cardView, product);
  }
}
