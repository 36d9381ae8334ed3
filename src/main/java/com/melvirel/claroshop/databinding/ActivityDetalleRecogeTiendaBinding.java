/*
 * Wraps the views of the activity_detalle_recoge_tienda layout resource in one object whose public
 * final fields give typed access to each view. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or call bind on a view tree they already have. bind looks
 * up all twenty-two required ids beneath the root in a fixed order. It builds an instance only
 * when every id is found, so no field of a returned binding is null. The included toolbar is
 * exposed as a nested binding rather than a plain view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityDetalleRecogeTiendaBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a LinearLayout because bind casts it to that type; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cantidad;

  @NonNull
  public final TextView color;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewEstado;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final LinearLayout lyColor;

  @NonNull
  public final ConstraintLayout lyMunicipios;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final LinearLayout lyTalla;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView talla;

  @NonNull
  public final TextView title;

  /**
   * Holds a nested binding for the included toolbar, so the toolbar's own views are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final ToolbarGeneralCloseBinding toolbar;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvMunicipio;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded; arguments are positional, so their order must match the call in bind.
   */
  private ActivityDetalleRecogeTiendaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cantidad, @NonNull TextView color,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView discount,
      @NonNull LinearLayout filters, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewEstado, @NonNull ImageView img, @NonNull ImageView imgHeart,
      @NonNull LinearLayout lyColor, @NonNull ConstraintLayout lyMunicipios,
      @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyTalla, @NonNull TextView notFound,
      @NonNull TextView price, @NonNull RecyclerView recyclerView, @NonNull TextView salePrice,
      @NonNull TextView talla, @NonNull TextView title, @NonNull ToolbarGeneralCloseBinding toolbar,
      @NonNull TextView tvEstado, @NonNull TextView tvMunicipio) {
    this.rootView = rootView;
    this.cantidad = cantidad;
    this.color = color;
    this.constraintLayout = constraintLayout;
    this.discount = discount;
    this.filters = filters;
    this.imageView7 = imageView7;
    this.imageViewEstado = imageViewEstado;
    this.img = img;
    this.imgHeart = imgHeart;
    this.lyColor = lyColor;
    this.lyMunicipios = lyMunicipios;
    this.lyPrice = lyPrice;
    this.lyTalla = lyTalla;
    this.notFound = notFound;
    this.price = price;
    this.recyclerView = recyclerView;
    this.salePrice = salePrice;
    this.talla = talla;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEstado = tvEstado;
    this.tvMunicipio = tvMunicipio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleRecogeTiendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleRecogeTiendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so LayoutInflater can build
    // layout params of the parent's type for the root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_detalle_recoge_tienda, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleRecogeTiendaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss; if cantidad is found but color is not, id still holds
      // R.id.color when the block is left, and that is the name reported.
      id = R.id.cantidad;
      // The generic lookup result is cast to TextView at this assignment, so a view with this id
      // but of another type throws ClassCastException instead of being reported as missing.
      TextView cantidad = ViewBindings.findChildViewById(rootView, id);
      if (cantidad == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageViewEstado;
      ImageView imageViewEstado = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEstado == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Resource ids use underscores where fields are camelCase (img_heart to imgHeart, ly_price
      // to lyPrice, sale_price to salePrice), so search for the id form when tracing a field to
      // the layout.
      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.lyColor;
      LinearLayout lyColor = ViewBindings.findChildViewById(rootView, id);
      if (lyColor == null) {
        break missingId;
      }

      id = R.id.lyMunicipios;
      ConstraintLayout lyMunicipios = ViewBindings.findChildViewById(rootView, id);
      if (lyMunicipios == null) {
        break missingId;
      }

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.lyTalla;
      LinearLayout lyTalla = ViewBindings.findChildViewById(rootView, id);
      if (lyTalla == null) {
        break missingId;
      }

      id = R.id.notFound;
      TextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.talla;
      TextView talla = ViewBindings.findChildViewById(rootView, id);
      if (talla == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvEstado and tvMunicipio are looked up, so anything it throws
      // surfaces ahead of a miss among those two.
      ToolbarGeneralCloseBinding binding_toolbar = ToolbarGeneralCloseBinding.bind(toolbar);

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvMunicipio;
      TextView tvMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tvMunicipio == null) {
        break missingId;
      }

      // The root is cast only now, so passing bind a view that is not a LinearLayout fails with
      // ClassCastException after all lookups have succeeded.
      return new ActivityDetalleRecogeTiendaBinding((LinearLayout) rootView, cantidad, color,
          constraintLayout, discount, filters, imageView7, imageViewEstado, img, imgHeart,
          lyColor, lyMunicipios, lyPrice, lyTalla, notFound, price, recyclerView, salePrice,
          talla, title, binding_toolbar, tvEstado, tvMunicipio);
    }
    // Turns the id recorded at the break into its full resource name, in package:type/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing null is dereferenced, so a caller wanting to
    // handle a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
