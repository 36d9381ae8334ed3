/*
 * Gives typed access to the widget_mesa_regalos_carousel_grid layout, a RelativeLayout root
 * holding a CardView and an included view. bind finds both by ID, then wraps the included view in
 * a ProductContainerMesaRegalosBinding, so callers reach its children through the product field
 * instead of as a plain View.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetMesaRegalosCarouselGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A nested binding built in bind from the view with ID product, not the view itself.
   */
  @NonNull
  public final ProductContainerMesaRegalosBinding product;

  private WidgetMesaRegalosCarouselGridBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ProductContainerMesaRegalosBinding product) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.product = product;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosCarouselGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosCarouselGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so bind receives the inflated root; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_carousel_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosCarouselGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.product;
      // Looked up as a plain View first so a missing include is caught by the null check here,
      // with id still set to R.id.product for the message.
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a found view.
      ProductContainerMesaRegalosBinding binding_product = ProductContainerMesaRegalosBinding.bind(product);

      return new WidgetMesaRegalosCarouselGridBinding((RelativeLayout) rootView, cardView,
          binding_product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
