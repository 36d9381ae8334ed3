/*
 * Binds product_container, a ConstraintLayout root holding seventeen required children: eight
 * TextViews, two ImageViews, six LinearLayouts and a RatingBar. inflate builds the tree and passes
 * its root to bind. bind resolves the ids one after another and builds the binding only if none is
 * missing. Callers then reach each view through a public final field. getRoot and bind both assume
 * the root is a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Every field is assigned once by the private constructor and is never null afterwards, because
 * bind passes only views it has checked.
 */
public final class ProductContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countReviews;

  @NonNull
  public final TextView csMensualidad;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final LinearLayout lyCsMensualidades;

  @NonNull
  public final LinearLayout lyExpress;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final LinearLayout lyTc;

  @NonNull
  public final LinearLayout lyTcSears;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTcSears;

  /**
   * Parameters are positional and many share a type, so swapping two TextView arguments would
   * compile yet bind the wrong views. Keep this order in step with bind's call.
   */
  private ProductContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countReviews, @NonNull TextView csMensualidad, @NonNull TextView discount,
      @NonNull ImageView img, @NonNull ImageView imgHeart,
      @NonNull LinearLayout lyCsMensualidades, @NonNull LinearLayout lyExpress,
      @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyRating, @NonNull LinearLayout lyTc,
      @NonNull LinearLayout lyTcSears, @NonNull TextView price, @NonNull RatingBar ratingBar,
      @NonNull TextView salePrice, @NonNull TextView title, @NonNull TextView tvTc,
      @NonNull TextView tvTcSears) {
    this.rootView = rootView;
    this.countReviews = countReviews;
    this.csMensualidad = csMensualidad;
    this.discount = discount;
    this.img = img;
    this.imgHeart = imgHeart;
    this.lyCsMensualidades = lyCsMensualidades;
    this.lyExpress = lyExpress;
    this.lyPrice = lyPrice;
    this.lyRating = lyRating;
    this.lyTc = lyTc;
    this.lyTcSears = lyTcSears;
    this.price = price;
    this.ratingBar = ratingBar;
    this.salePrice = salePrice;
    this.title = title;
    this.tvTc = tvTc;
    this.tvTcSears = tvTcSears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to produce layout
    // parameters, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters while
    // leaving it unattached until the addView below.
    View root = inflater.inflate(R.layout.product_container, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the seventeen lookups, and a null result breaks out of the
    // block with id naming that view. When several views are missing, only the earliest in this
    // order is reported: a layout lacking both ly_price and tv_tc reports ly_price.
    missingId: {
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
      // The lookup result is assigned to the declared type. A view with this id but an
      // incompatible type throws ClassCastException here rather than yielding null.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.lyCsMensualidades;
      LinearLayout lyCsMensualidades = ViewBindings.findChildViewById(rootView, id);
      if (lyCsMensualidades == null) {
        break missingId;
      }

      id = R.id.lyExpress;
      LinearLayout lyExpress = ViewBindings.findChildViewById(rootView, id);
      if (lyExpress == null) {
        break missingId;
      }

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.ly_rating;
      LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRating == null) {
        break missingId;
      }

      id = R.id.ly_tc;
      LinearLayout lyTc = ViewBindings.findChildViewById(rootView, id);
      if (lyTc == null) {
        break missingId;
      }

      id = R.id.ly_tc_sears;
      LinearLayout lyTcSears = ViewBindings.findChildViewById(rootView, id);
      if (lyTcSears == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ratingBar;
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

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_tc_sears;
      TextView tvTcSears = ViewBindings.findChildViewById(rootView, id);
      if (tvTcSears == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The root is cast without a check, so a
      // root that is not a ConstraintLayout throws ClassCastException.
      return new ProductContainerBinding((ConstraintLayout) rootView, countReviews, csMensualidad,
          discount, img, imgHeart, lyCsMensualidades, lyExpress, lyPrice, lyRating, lyTc, lyTcSears,
          price, ratingBar, salePrice, title, tvTc, tvTcSears);
    }
    // Runs only after a break, turning the integer id of the first missing view into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
