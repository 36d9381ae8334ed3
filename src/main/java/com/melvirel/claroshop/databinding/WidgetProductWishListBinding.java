/*
 * Gives typed, non-null access to the views of the widget_product_wish_list layout, whose root is
 * a CardView. The two inflate methods inflate that layout, attach it to a parent by hand if asked,
 * and pass the root to bind. bind looks up each required child by id in a fixed order and casts it
 * to its declared type. It then builds the binding through the private constructor, or throws if
 * any child is missing. Once built, the object only holds final view references and does no
 * further work, so callers read views from its public fields and use getRoot to add or show the
 * card.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetProductWishListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind passes in the same object it stores as cardView, so this and
   * cardView always point to one view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the root CardView under a
   * public name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView countReviews;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView eliminar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgExpress;

  @NonNull
  public final ImageView imgHeart;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup without a cast to
   * a narrower type.
   */
  @NonNull
  public final View lineEnvio;

  @NonNull
  public final View lineExpress;

  @NonNull
  public final View lineTienda;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAgotado;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lyDigital;

  @NonNull
  public final LinearLayout lyEnvio;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final LinearLayout lyTc;

  @NonNull
  public final LinearLayout lyTcSears;

  @NonNull
  public final LinearLayout lyTienda;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddAt;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTcSears;

  private WidgetProductWishListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView countReviews,
      @NonNull TextView discount, @NonNull ImageView eliminar, @NonNull ImageView img,
      @NonNull ImageView imgExpress, @NonNull ImageView imgHeart, @NonNull View lineEnvio,
      @NonNull View lineExpress, @NonNull View lineTienda, @NonNull LinearLayout lyAdd,
      @NonNull LinearLayout lyAgotado, @NonNull LinearLayout lyData, @NonNull LinearLayout lyDigital,
      @NonNull LinearLayout lyEnvio, @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyRating,
      @NonNull LinearLayout lyTc, @NonNull LinearLayout lyTcSears, @NonNull LinearLayout lyTienda,
      @NonNull TextView price, @NonNull RatingBar ratingBar, @NonNull TextView salePrice,
      @NonNull TextView stock, @NonNull TextView title, @NonNull TextView tvAddAt,
      @NonNull TextView tvTc, @NonNull TextView tvTcSears) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.countReviews = countReviews;
    this.discount = discount;
    this.eliminar = eliminar;
    this.img = img;
    this.imgExpress = imgExpress;
    this.imgHeart = imgHeart;
    this.lineEnvio = lineEnvio;
    this.lineExpress = lineExpress;
    this.lineTienda = lineTienda;
    this.lyAdd = lyAdd;
    this.lyAgotado = lyAgotado;
    this.lyData = lyData;
    this.lyDigital = lyDigital;
    this.lyEnvio = lyEnvio;
    this.lyPrice = lyPrice;
    this.lyRating = lyRating;
    this.lyTc = lyTc;
    this.lyTcSears = lyTcSears;
    this.lyTienda = lyTienda;
    this.price = price;
    this.ratingBar = ratingBar;
    this.salePrice = salePrice;
    this.stock = stock;
    this.title = title;
    this.tvAddAt = tvAddAt;
    this.tvTc = tvTc;
    this.tvTcSears = tvTcSears;
  }

  /**
   * Returns CardView rather than View, so callers get the card type without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes have no parent to build LayoutParams from,
   * so the container it is later added to applies its own defaults; use the three-argument form
   * when the parent is known.
   */
  @NonNull
  public static WidgetProductWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that LayoutInflater returns the inflated root and not the
    // parent; with true it would return the parent, and bind would then try to cast the parent to
    // CardView and search under it.
    View root = inflater.inflate(R.layout.widget_product_wish_list, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, and among its descendants there must be a view of the matching
   * class for every id below; callers that inflated the layout themselves can bind it here
   * directly.
   */
  @NonNull
  public static WidgetProductWishListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      // Lookups run in constructor-argument order, so only the first absent id is reported: if
      // both count_reviews and price are missing, the error names count_reviews, because it is
      // checked earlier.
      id = R.id.constraintLayout;
      // findChildViewById searches the descendants of rootView and returns the match cast to the
      // assigned type; a view that has the id but a different class fails with ClassCastException
      // here instead of returning null.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.count_reviews;
      TextView countReviews = ViewBindings.findChildViewById(rootView, id);
      if (countReviews == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.eliminar;
      ImageView eliminar = ViewBindings.findChildViewById(rootView, id);
      if (eliminar == null) {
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

      id = R.id.line_envio;
      View lineEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lineEnvio == null) {
        break missingId;
      }

      id = R.id.line_express;
      View lineExpress = ViewBindings.findChildViewById(rootView, id);
      if (lineExpress == null) {
        break missingId;
      }

      id = R.id.line_tienda;
      View lineTienda = ViewBindings.findChildViewById(rootView, id);
      if (lineTienda == null) {
        break missingId;
      }

      id = R.id.lyAdd;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.lyAgotado;
      LinearLayout lyAgotado = ViewBindings.findChildViewById(rootView, id);
      if (lyAgotado == null) {
        break missingId;
      }

      id = R.id.lyData;
      LinearLayout lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.lyDigital;
      LinearLayout lyDigital = ViewBindings.findChildViewById(rootView, id);
      if (lyDigital == null) {
        break missingId;
      }

      id = R.id.ly_envio;
      LinearLayout lyEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lyEnvio == null) {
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

      id = R.id.ly_tienda;
      LinearLayout lyTienda = ViewBindings.findChildViewById(rootView, id);
      if (lyTienda == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Must be a RatingBar or a subclass of it; any other view with this id fails the cast at
      // this assignment.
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

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddAt;
      TextView tvAddAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAt == null) {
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

      // The root is passed twice, once as rootView and once as cardView, which is why the two
      // fields share one instance.
      return new WidgetProductWishListBinding((CardView) rootView, cardView, constraintLayout,
          countReviews, discount, eliminar, img, imgExpress, imgHeart, lineEnvio, lineExpress,
          lineTienda, lyAdd, lyAgotado, lyData, lyDigital, lyEnvio, lyPrice, lyRating, lyTc,
          lyTcSears, lyTienda, price, ratingBar, salePrice, stock, title, tvAddAt, tvTc, tvTcSears);
    }
    // getResourceName turns the numeric id left by the last failed lookup into a readable name of
    // the form package:id/entry, such as one ending in id/count_reviews.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a missing view surfaces as a null-reference failure
    // carrying the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
