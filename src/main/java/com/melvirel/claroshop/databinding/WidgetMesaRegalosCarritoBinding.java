/*
 * Binds a layout with a LinearLayout root and seven required children, among them a nested
 * LinearLayout and a RatingBar. inflate builds the tree and delegates to bind. bind resolves each
 * child id in the order the fields are declared, then either wraps them all in one immutable
 * instance or throws for the first id that is missing. Nothing is cached between calls, so each
 * bind repeats all seven lookups.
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

/**
 * Typed handle on the views of R.layout.widget_mesa_regalos_carrito. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetMesaRegalosCarritoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countReviews;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView title;

  private WidgetMesaRegalosCarritoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countReviews, @NonNull ImageView delete, @NonNull ImageView img,
          @NonNull LinearLayout lyRating, @NonNull RatingBar ratingBar,
              @NonNull TextView salePrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.countReviews = countReviews;
    this.delete = delete;
    this.img = img;
    this.lyRating = lyRating;
    this.ratingBar = ratingBar;
    this.salePrice = salePrice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to supply layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_carrito, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, parent already contains the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosCarritoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported, for
    // example count_reviews ahead of delete.
    missingId: {
      id = R.id.count_reviews;
      TextView countReviews = ViewBindings.findChildViewById(rootView, id);
      if (countReviews == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // ly_rating and ratingBar are each looked up from rootView rather than from one another, so
      // each is found or reported on its own.
      id = R.id.ly_rating;
      LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRating == null) {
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

      // Every local is non-null at this point, and the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new WidgetMesaRegalosCarritoBinding((LinearLayout) rootView, countReviews, delete,
          img, lyRating, ratingBar, salePrice, title);
    }
    // getResourceName turns the int id into its resource name so the message shows which view the
    // layout lacks, for example a name ending in id/sale_price when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
