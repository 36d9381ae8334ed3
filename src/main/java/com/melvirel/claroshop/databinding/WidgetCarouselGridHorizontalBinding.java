/*
 * Binds the widget_carousel_grid_horizontal layout: a CardView root, also exposed as cardView,
 * containing an included view with ID product that gets its own ProductContainerBinding. Inflating
 * and binding share one path, ending in bind, which throws if the product view cannot be found.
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

public final class WidgetCarouselGridHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView, not a separate child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductContainerBinding product;

  private WidgetCarouselGridHorizontalBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ProductContainerBinding product) {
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
  public static WidgetCarouselGridHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselGridHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_carousel_grid_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselGridHorizontalBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // product is the only lookup, so a missing-view exception from this method always names
      // product.
      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // The included view gets its own binding, and the outer object is built only after that
      // returns.
      ProductContainerBinding binding_product = ProductContainerBinding.bind(product);

      return new WidgetCarouselGridHorizontalBinding((CardView) rootView, cardView, binding_product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
