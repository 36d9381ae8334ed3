/*
 * Holds typed references to the 23 child views of the product_container_mesa_regalos layout and to
 * its ConstraintLayout root, so callers can reach them without repeated findViewById calls.
 * Callers get an instance from one of the inflate overloads, which inflate the layout and hand the
 * new tree to bind, or they call bind directly on a tree they already have. bind looks up every
 * child by id in a fixed order and stops at the first one it cannot find. In that case it throws a
 * NullPointerException naming that id, so any instance it returns has every field set.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.button.MaterialButton;

public final class ProductContainerMesaRegalosBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final CardView cardCantidad;

  @NonNull
  public final TextView countReviews;

  @NonNull
  public final Button counter;

  @NonNull
  public final TextView discount;

  @NonNull
  public final Button eliminar;

  @NonNull
  public final Button eliminarRegalo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView ivAgotado;

  /**
   * A ConstraintLayout found by id among the root's descendants, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout lyAgotado;

  @NonNull
  public final LinearLayout lyCounter;

  @NonNull
  public final LinearLayout lyEliminar;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final LinearLayout lyRegalo;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgotado;

  @NonNull
  public final TextView tvUnidades;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private ProductContainerMesaRegalosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton add, @NonNull CardView cardCantidad, @NonNull TextView countReviews,
      @NonNull Button counter, @NonNull TextView discount, @NonNull Button eliminar,
      @NonNull Button eliminarRegalo, @NonNull ImageView img, @NonNull ImageView imgEdit,
      @NonNull ImageView imgHeart, @NonNull ImageView ivAgotado, @NonNull ConstraintLayout lyAgotado,
      @NonNull LinearLayout lyCounter, @NonNull LinearLayout lyEliminar,
      @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyRating, @NonNull LinearLayout lyRegalo,
      @NonNull TextView price, @NonNull RatingBar ratingBar, @NonNull TextView salePrice,
      @NonNull TextView title, @NonNull TextView tvAgotado, @NonNull TextView tvUnidades) {
    this.rootView = rootView;
    this.add = add;
    this.cardCantidad = cardCantidad;
    this.countReviews = countReviews;
    this.counter = counter;
    this.discount = discount;
    this.eliminar = eliminar;
    this.eliminarRegalo = eliminarRegalo;
    this.img = img;
    this.imgEdit = imgEdit;
    this.imgHeart = imgHeart;
    this.ivAgotado = ivAgotado;
    this.lyAgotado = lyAgotado;
    this.lyCounter = lyCounter;
    this.lyEliminar = lyEliminar;
    this.lyPrice = lyPrice;
    this.lyRating = lyRating;
    this.lyRegalo = lyRegalo;
    this.price = price;
    this.ratingBar = ratingBar;
    this.salePrice = salePrice;
    this.title = title;
    this.tvAgotado = tvAgotado;
    this.tvUnidades = tvUnidades;
  }

  /**
   * Returns the view to place on screen. After inflate(inflater) it has no parent yet, so the
   * caller must attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ProductContainerMesaRegalosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root; attaching is
   * handled separately by attachToParent.
   */
  @NonNull
  public static ProductContainerMesaRegalosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root itself; with true
    // the inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.product_container_mesa_regalos, parent, false);
    // If attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before testing the result, so a break leaves id holding the
   * first view that was missing. For example, if add is found but cardCantidad is not, id is
   * R.id.cardCantidad and the message ends in "id/cardCantidad", even when later views are also
   * absent.
   */
  @NonNull
  public static ProductContainerMesaRegalosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the exception below; reaching the return
    // inside it yields a complete binding.
    missingId: {
      id = R.id.add;
      // findChildViewById searches below the root rather than the root itself, and it returns null
      // instead of throwing when the id is absent, which is what each null check relies on.
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cardCantidad;
      CardView cardCantidad = ViewBindings.findChildViewById(rootView, id);
      if (cardCantidad == null) {
        break missingId;
      }

      id = R.id.count_reviews;
      TextView countReviews = ViewBindings.findChildViewById(rootView, id);
      if (countReviews == null) {
        break missingId;
      }

      id = R.id.counter;
      Button counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.eliminar;
      Button eliminar = ViewBindings.findChildViewById(rootView, id);
      if (eliminar == null) {
        break missingId;
      }

      id = R.id.eliminarRegalo;
      Button eliminarRegalo = ViewBindings.findChildViewById(rootView, id);
      if (eliminarRegalo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.iv_agotado;
      ImageView ivAgotado = ViewBindings.findChildViewById(rootView, id);
      if (ivAgotado == null) {
        break missingId;
      }

      id = R.id.ly_agotado;
      ConstraintLayout lyAgotado = ViewBindings.findChildViewById(rootView, id);
      if (lyAgotado == null) {
        break missingId;
      }

      id = R.id.lyCounter;
      LinearLayout lyCounter = ViewBindings.findChildViewById(rootView, id);
      if (lyCounter == null) {
        break missingId;
      }

      id = R.id.lyEliminar;
      LinearLayout lyEliminar = ViewBindings.findChildViewById(rootView, id);
      if (lyEliminar == null) {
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

      id = R.id.lyRegalo;
      LinearLayout lyRegalo = ViewBindings.findChildViewById(rootView, id);
      if (lyRegalo == null) {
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

      id = R.id.tv_agotado;
      TextView tvAgotado = ViewBindings.findChildViewById(rootView, id);
      if (tvAgotado == null) {
        break missingId;
      }

      id = R.id.tvUnidades;
      TextView tvUnidades = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidades == null) {
        break missingId;
      }

      // The root is cast only here, after all 23 lookups succeed. A root that is not a
      // ConstraintLayout therefore passes every lookup and then fails with a ClassCastException
      // rather than the missing-view message.
      return new ProductContainerMesaRegalosBinding((ConstraintLayout) rootView, add, cardCantidad,
          countReviews, counter, discount, eliminar, eliminarRegalo, img, imgEdit, imgHeart,
          ivAgotado, lyAgotado, lyCounter, lyEliminar, lyPrice, lyRating, lyRegalo, price, ratingBar,
          salePrice, title, tvAgotado, tvUnidades);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
