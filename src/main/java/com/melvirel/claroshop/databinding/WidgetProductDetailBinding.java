/*
 * Gives typed access to the widget_product_detail layout, a MaterialCardView root containing one
 * required AppCompatTextView. The inflate methods build the tree and delegate to bind, which finds
 * the text view and wraps it together with the root.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetProductDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvGoDetailOrder;

  @NonNull
  public final AppCompatTextView tvTotalProduct;

  private WidgetProductDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvGoDetailOrder, @NonNull AppCompatTextView tvTotalProduct) {
    this.rootView = rootView;
    this.cvGoDetailOrder = cvGoDetailOrder;
    this.tvTotalProduct = tvTotalProduct;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is the separate step below.
    View root = inflater.inflate(R.layout.widget_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card field is the root itself, taken by cast rather than lookup because
      // findChildViewById searches only descendants. It therefore cannot be missing, and
      // cvGoDetailOrder and getRoot return the same object.
      MaterialCardView cvGoDetailOrder = (MaterialCardView) rootView;

      id = R.id.tvTotalProduct;
      // This is the only lookup that can fail, so any missing-view exception from bind names
      // tvTotalProduct.
      AppCompatTextView tvTotalProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProduct == null) {
        break missingId;
      }

      return new WidgetProductDetailBinding((MaterialCardView) rootView, cvGoDetailOrder,
          tvTotalProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
