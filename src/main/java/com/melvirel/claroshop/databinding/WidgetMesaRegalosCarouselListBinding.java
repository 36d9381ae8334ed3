/*
 * Gives typed access to the widget_mesa_regalos_carousel_list layout, a CardView root with an
 * included view that bind wraps in a ProductContainerListBinding. Only the included view is looked
 * up by ID; the root itself serves as the cardView field.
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

public final class WidgetMesaRegalosCarouselListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductContainerListBinding product;

  private WidgetMesaRegalosCarouselListBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ProductContainerListBinding product) {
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
  public static WidgetMesaRegalosCarouselListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosCarouselListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_mesa_regalos_carousel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the labeled block, so a root that is not a CardView fails with
   * ClassCastException before any lookup, and the missing-ID path can only report R.id.product.
   */
  @NonNull
  public static WidgetMesaRegalosCarouselListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind receives the found view, and the
      // binding stores that nested binding rather than the raw view.
      ProductContainerListBinding binding_product = ProductContainerListBinding.bind(product);

      return new WidgetMesaRegalosCarouselListBinding((CardView) rootView, cardView,
          binding_product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
