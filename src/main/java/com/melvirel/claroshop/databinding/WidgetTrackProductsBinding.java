/*
 * Binds the widget_track_products layout: a MaterialCardView root holding an image view, a
 * LinearLayoutCompat container, a RecyclerView and a text view, all required. inflate builds the
 * tree and hands its root to bind, which fetches the four children by id in order and stops at the
 * first one missing.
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

public final class WidgetTrackProductsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imvShowInfo;

  @NonNull
  public final LinearLayoutCompat lyAddress;

  /**
   * The RecyclerView is only located here; this binding sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvAddress;

  private WidgetTrackProductsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imvShowInfo, @NonNull LinearLayoutCompat lyAddress,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.imvShowInfo = imvShowInfo;
    this.lyAddress = lyAddress;
    this.rvProducts = rvProducts;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrackProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrackProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that root is the card; when attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.widget_track_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrackProductsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.imvShowInfo;
      AppCompatImageView imvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvShowInfo == null) {
        break missingId;
      }

      id = R.id.lyAddress;
      LinearLayoutCompat lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Returns only after all four lookups succeed; the MaterialCardView cast throws
      // ClassCastException if the layout root has another type.
      return new WidgetTrackProductsBinding((MaterialCardView) rootView, imvShowInfo, lyAddress,
          rvProducts, tvAddress);
    }
    // For example, with imvShowInfo and lyAddress found but rvProducts absent, id holds
    // R.id.rvProducts here, so tvAddress is never looked up and the message names rvProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
