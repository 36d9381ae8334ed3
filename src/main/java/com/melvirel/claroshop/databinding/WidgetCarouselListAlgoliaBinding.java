/*
 * Binds the widget_carousel_list_algolia layout: a CardView root wrapping one product child, which
 * is bound as a ProductContainerListBinding. Inflating creates the views and then hands the root
 * to bind. bind resolves the child and builds the binding, so every instance holds non-null views.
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

public final class WidgetCarouselListAlgoliaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductContainerListBinding product;

  private WidgetCarouselListAlgoliaBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static WidgetCarouselListAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselListAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, because inflate with attach true
    // would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.widget_carousel_list_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselListAlgoliaBinding bind(@NonNull View rootView) {
    // The root doubles as cardView; a non-CardView root fails with ClassCastException before any
    // lookup.
    CardView cardView = (CardView) rootView;

    // Only descendants of the root are searched. A missing product aborts with a
    // NullPointerException that names R.id.product by resource name.
    View productView = ViewBindings.findChildViewById(rootView, R.id.product);
    if (productView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.product)));
    }
    ProductContainerListBinding product = ProductContainerListBinding.bind(productView);

    return new WidgetCarouselListAlgoliaBinding((CardView) rootView, cardView, product);
  }
}
