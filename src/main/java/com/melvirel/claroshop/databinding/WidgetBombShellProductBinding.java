/*
 * Binds a product card layout, whose root is a LinearLayout, to thirteen typed children: a card,
 * an image and an express image, a rating bar and its container, price, sale-price, discount,
 * review-count and title texts, an installment container and text, and a nested title section.
 * Both inflate overloads build the view without attaching it, optionally add it to the parent, and
 * then call bind. bind looks up the children in a fixed order and throws on the first one missing.
 * The lyTitle child is not kept as a view; it is wrapped in its own WidgetCarouselTitleBinding and
 * stored as that binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetBombShellProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView countReviews;

  @NonNull
  public final TextView csMensualidad;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgExpress;

  @NonNull
  public final LinearLayout lyCsMensualidades;

  @NonNull
  public final LinearLayout lyRating;

  /**
   * Holds a nested binding, not a View, so callers reach the title section's children through this
   * object; its root is the view found under R.id.lyTitle.
   */
  @NonNull
  public final WidgetCarouselTitleBinding lyTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitle;

  private WidgetBombShellProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView countReviews, @NonNull TextView csMensualidad,
      @NonNull TextView discount, @NonNull ImageView img, @NonNull ImageView imgExpress,
      @NonNull LinearLayout lyCsMensualidades, @NonNull LinearLayout lyRating,
      @NonNull WidgetCarouselTitleBinding lyTitle, @NonNull RatingBar ratingBar,
      @NonNull TextView tvPrice, @NonNull TextView tvSalePrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countReviews = countReviews;
    this.csMensualidad = csMensualidad;
    this.discount = discount;
    this.img = img;
    this.imgExpress = imgExpress;
    this.lyCsMensualidades = lyCsMensualidades;
    this.lyRating = lyRating;
    this.lyTitle = lyTitle;
    this.ratingBar = ratingBar;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBombShellProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBombShellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; attaching happens at addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_bomb_shell_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBombShellProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The thirteen lookups run in order: cardView, count_reviews, csMensualidad, discount, img,
      // img_express, lyCsMensualidades, ly_rating, lyTitle, ratingBar, tv_price, tv_sale_price,
      // tv_title. Each sets id first, so a break leaves the first failed ID in id.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.count_reviews;
      TextView countReviews = ViewBindings.findChildViewById(rootView, id);
      if (countReviews == null) {
        break missingId;
      }

      id = R.id.csMensualidad;
      TextView csMensualidad = ViewBindings.findChildViewById(rootView, id);
      if (csMensualidad == null) {
        break missingId;
      }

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

      id = R.id.lyCsMensualidades;
      LinearLayout lyCsMensualidades = ViewBindings.findChildViewById(rootView, id);
      if (lyCsMensualidades == null) {
        break missingId;
      }

      id = R.id.ly_rating;
      LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRating == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      // The included section is found as a plain View, because its only use here is as the root
      // passed to the nested bind below.
      View lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Any exception it throws leaves this
      // method before ratingBar and the later children are examined, and it does not pass through
      // this method's missing-view handler.
      WidgetCarouselTitleBinding binding_lyTitle = WidgetCarouselTitleBinding.bind(lyTitle);

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; binding_lyTitle is passed in place of the
      // raw lyTitle view.
      return new WidgetBombShellProductBinding((LinearLayout) rootView, cardView, countReviews,
          csMensualidad, discount, img, imgExpress, lyCsMensualidades, lyRating,
          binding_lyTitle, ratingBar, tvPrice, tvSalePrice, tvTitle);
    }
    // Reached only through a break. For example, a layout without ly_rating but with every earlier
    // child present leaves id holding R.id.ly_rating, so the message ends in id/ly_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
