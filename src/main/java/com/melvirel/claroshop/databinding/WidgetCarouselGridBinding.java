/*
 * Binds the widget_carousel_grid layout, a CardView root exposed both as getRoot() and as
 * cardView, holding an included view with ID product that is wrapped in its own
 * ProductContainerBinding. bind finds that included view, binds it, and throws if the product ID
 * is absent.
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

public final class WidgetCarouselGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Nested binding, so views inside the included layout are reached through product rather than as
   * fields here.
   */
  @NonNull
  public final ProductContainerBinding product;

  private WidgetCarouselGridBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static WidgetCarouselGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarouselGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_carousel_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarouselGridBinding bind(@NonNull View rootView) {
    // The root is cast once and serves as cardView; a root of another type fails here with
    // ClassCastException.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Delegates to ProductContainerBinding.bind, which resolves the included layout's own
      // children.
      ProductContainerBinding binding_product = ProductContainerBinding.bind(product);

      return new WidgetCarouselGridBinding((CardView) rootView, cardView, binding_product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
