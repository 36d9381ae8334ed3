/*
 * Gives typed access to the widget_product_emarsys_grid_detalle layout, a LinearLayout root with
 * fourteen required descendant views, including a rating bar, text and image views, and two plain
 * View fields. The inflate methods create the tree and pass its root to bind. bind looks up every
 * descendant in a fixed order and stops at the first one that is absent; otherwise it builds a
 * binding holding final references into that tree. The root appears twice, through getRoot and as
 * linearElement.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetProductEmarsysGridDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgExpress;

  @NonNull
  public final ImageView imgHeart;

  /**
   * Typed as plain View, so only View methods are available. The lookup accepts a view of any
   * class with this id.
   */
  @NonNull
  public final View line;

  /**
   * Refers to the root itself, not a child, so changes made through it also affect what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearElement;

  @NonNull
  public final LinearLayout lyEnvio;

  @NonNull
  public final LinearLayout lyEnvioWidgetPart;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCountReviews;

  @NonNull
  public final View viewHide;

  /**
   * Parameter order must match the call in bind. Several parameters share types such as TextView
   * and LinearLayout, so a swap still compiles but binds fields to the wrong views.
   */
  private WidgetProductEmarsysGridDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discount, @NonNull ImageView img, @NonNull ImageView imgExpress,
      @NonNull ImageView imgHeart, @NonNull View line, @NonNull LinearLayout linearElement,
      @NonNull LinearLayout lyEnvio, @NonNull LinearLayout lyEnvioWidgetPart,
      @NonNull LinearLayout lyRating, @NonNull TextView price, @NonNull RatingBar ratingBar,
      @NonNull TextView salePrice, @NonNull TextView title, @NonNull TextView tvCountReviews,
      @NonNull View viewHide) {
    this.rootView = rootView;
    this.discount = discount;
    this.img = img;
    this.imgExpress = imgExpress;
    this.imgHeart = imgHeart;
    this.line = line;
    this.linearElement = linearElement;
    this.lyEnvio = lyEnvio;
    this.lyEnvioWidgetPart = lyEnvioWidgetPart;
    this.lyRating = lyRating;
    this.price = price;
    this.ratingBar = ratingBar;
    this.salePrice = salePrice;
    this.title = title;
    this.tvCountReviews = tvCountReviews;
    this.viewHide = viewHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductEmarsysGridDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductEmarsysGridDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_product_emarsys_grid_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductEmarsysGridDetalleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search. With both discount and
      // view_hide missing, only discount is reported.
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_express;
      ImageView imgExpress = ViewBindings.findChildViewById(rootView, id);
      if (imgExpress == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself is exposed under this field, taken by cast because findChildViewById
      // searches only below the root. This step adds no missing-view check, only the requirement
      // that the root be a LinearLayout.
      LinearLayout linearElement = (LinearLayout) rootView;

      id = R.id.ly_envio;
      LinearLayout lyEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lyEnvio == null) {
        break missingId;
      }

      id = R.id.ly_envio_widget_part;
      LinearLayout lyEnvioWidgetPart = ViewBindings.findChildViewById(rootView, id);
      if (lyEnvioWidgetPart == null) {
        break missingId;
      }

      id = R.id.ly_rating;
      LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRating == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The cast happens at this assignment, so a view with the ratingBar id that is not a
      // RatingBar throws ClassCastException here.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count_reviews;
      TextView tvCountReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvCountReviews == null) {
        break missingId;
      }

      id = R.id.view_hide;
      View viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new WidgetProductEmarsysGridDetalleBinding((LinearLayout) rootView, discount, img,
          imgExpress, imgHeart, line, linearElement, lyEnvio, lyEnvioWidgetPart, lyRating, price,
          ratingBar, salePrice, title, tvCountReviews, viewHide);
    }
    // The message carries the full resource name, for example one ending in :id/view_hide when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
