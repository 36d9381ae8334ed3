/*
 * Holds typed references to every view the activity_mesa_regalos_add_product_size layout must
 * contain, so callers reach them through final fields instead of repeated findViewById calls.
 * Creation runs inflate, then bind, then the private constructor. inflate builds the view tree
 * from the layout resource, and bind looks up each required child by ID and wraps the toolbar view
 * in its own binding. The constructor only stores what bind found. A missing child stops bind with
 * a NullPointerException naming that ID, so any returned instance has all its fields non-null, and
 * getRoot hands back the top LinearLayout for setContentView or for adding to a container.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances never change after creation: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityMesaRegalosAddProductSizeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so the layout's root must be one, and
   * it stays private behind getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CardView cardCantidad;

  /**
   * A FlexboxLayout, so unlike the LinearLayout containers here it moves children that overflow
   * its width onto a new line.
   */
  @NonNull
  public final FlexboxLayout flexTallas;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAgotado;

  @NonNull
  public final ImageView ivRuler;

  @NonNull
  public final ConstraintLayout lyAgotado;

  @NonNull
  public final LinearLayout lyCantidad;

  @NonNull
  public final ConstraintLayout lyColor;

  @NonNull
  public final LinearLayout lyDiscount;

  @NonNull
  public final ConstraintLayout lyGuiaTalla;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final ConstraintLayout lyTalla;

  @NonNull
  public final LinearLayout lyTallasColores;

  @NonNull
  public final TextView title;

  /**
   * Holds the nested binding made from the view with ID toolbar, not that view itself, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvAgotado;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGuiaTallas;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTalla;

  @NonNull
  public final TextView tvUltimasPiezas;

  @NonNull
  public final TextView tvUnidades;

  @NonNull
  public final TextView txtStock;

  /**
   * Stores references only, with no lookup or null check of its own, which is why it is private
   * and reached only after bind has found every view.
   */
  private ActivityMesaRegalosAddProductSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnAdd,
      @NonNull CardView cardCantidad, @NonNull FlexboxLayout flexTallas,
      @NonNull ImageView imageView7, @NonNull ImageView img, @NonNull ImageView ivAgotado,
      @NonNull ImageView ivRuler, @NonNull ConstraintLayout lyAgotado,
      @NonNull LinearLayout lyCantidad, @NonNull ConstraintLayout lyColor,
      @NonNull LinearLayout lyDiscount, @NonNull ConstraintLayout lyGuiaTalla,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyMain, @NonNull LinearLayout lyPrice,
      @NonNull ConstraintLayout lyTalla, @NonNull LinearLayout lyTallasColores,
      @NonNull TextView title, @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvAgotado,
      @NonNull TextView tvCantidad, @NonNull TextView tvColor, @NonNull TextView tvDiscount,
      @NonNull TextView tvGuiaTallas, @NonNull TextView tvPrice, @NonNull TextView tvSalePrice,
      @NonNull TextView tvTalla, @NonNull TextView tvUltimasPiezas, @NonNull TextView tvUnidades,
      @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAdd = btnAdd;
    this.cardCantidad = cardCantidad;
    this.flexTallas = flexTallas;
    this.imageView7 = imageView7;
    this.img = img;
    this.ivAgotado = ivAgotado;
    this.ivRuler = ivRuler;
    this.lyAgotado = lyAgotado;
    this.lyCantidad = lyCantidad;
    this.lyColor = lyColor;
    this.lyDiscount = lyDiscount;
    this.lyGuiaTalla = lyGuiaTalla;
    this.lyLoading = lyLoading;
    this.lyMain = lyMain;
    this.lyPrice = lyPrice;
    this.lyTalla = lyTalla;
    this.lyTallasColores = lyTallasColores;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAgotado = tvAgotado;
    this.tvCantidad = tvCantidad;
    this.tvColor = tvColor;
    this.tvDiscount = tvDiscount;
    this.tvGuiaTallas = tvGuiaTallas;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvTalla = tvTalla;
    this.tvUltimasPiezas = tvUltimasPiezas;
    this.tvUnidades = tvUnidades;
    this.txtStock = txtStock;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root have no container to build
   * LayoutParams from; the caller attaches the result itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMesaRegalosAddProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosAddProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from it without
    // adding the view; adding happens below only on request, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_add_product_size, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, not only one from inflate;
   * ViewBindings.findChildViewById searches the descendants of rootView, never rootView itself,
   * and returns null when nothing matches.
   */
  @NonNull
  public static ActivityMesaRegalosAddProductSizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being tried, so a break out of this block leaves it naming the
    // missing view; for example, if animationView is found but btnAdd is not, the break leaves id
    // equal to R.id.btnAdd and that name is what gets thrown.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cardCantidad;
      CardView cardCantidad = ViewBindings.findChildViewById(rootView, id);
      if (cardCantidad == null) {
        break missingId;
      }

      // Field names are the camel-case form of the layout IDs, so flex_tallas becomes flexTallas;
      // renaming an ID in the layout means changing the lookup here as well.
      id = R.id.flex_tallas;
      FlexboxLayout flexTallas = ViewBindings.findChildViewById(rootView, id);
      if (flexTallas == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_agotado;
      ImageView ivAgotado = ViewBindings.findChildViewById(rootView, id);
      if (ivAgotado == null) {
        break missingId;
      }

      id = R.id.iv_ruler;
      ImageView ivRuler = ViewBindings.findChildViewById(rootView, id);
      if (ivRuler == null) {
        break missingId;
      }

      id = R.id.ly_agotado;
      ConstraintLayout lyAgotado = ViewBindings.findChildViewById(rootView, id);
      if (lyAgotado == null) {
        break missingId;
      }

      id = R.id.ly_cantidad;
      LinearLayout lyCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lyCantidad == null) {
        break missingId;
      }

      id = R.id.ly_color;
      ConstraintLayout lyColor = ViewBindings.findChildViewById(rootView, id);
      if (lyColor == null) {
        break missingId;
      }

      id = R.id.ly_discount;
      LinearLayout lyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.ly_guia_talla;
      ConstraintLayout lyGuiaTalla = ViewBindings.findChildViewById(rootView, id);
      if (lyGuiaTalla == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.lyMain;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.ly_talla;
      ConstraintLayout lyTalla = ViewBindings.findChildViewById(rootView, id);
      if (lyTalla == null) {
        break missingId;
      }

      id = R.id.ly_tallas_colores;
      LinearLayout lyTallasColores = ViewBindings.findChildViewById(rootView, id);
      if (lyTallasColores == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the typed wrapper comes from ToolbarGeneralBinding.bind
      // below rather than from a widget class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the lookups after it, so anything this call throws escapes before tv_agotado
      // and the later IDs are checked.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_agotado;
      TextView tvAgotado = ViewBindings.findChildViewById(rootView, id);
      if (tvAgotado == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_guia_tallas;
      TextView tvGuiaTallas = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiaTallas == null) {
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

      id = R.id.tv_talla;
      TextView tvTalla = ViewBindings.findChildViewById(rootView, id);
      if (tvTalla == null) {
        break missingId;
      }

      id = R.id.tv_ultimasPiezas;
      TextView tvUltimasPiezas = ViewBindings.findChildViewById(rootView, id);
      if (tvUltimasPiezas == null) {
        break missingId;
      }

      id = R.id.tvUnidades;
      TextView tvUnidades = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidades == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a root of another type that holds all the
      // IDs passes every lookup and then fails here with ClassCastException.
      return new ActivityMesaRegalosAddProductSizeBinding((LinearLayout) rootView, animationView,
          btnAdd, cardCantidad, flexTallas, imageView7, img, ivAgotado, ivRuler, lyAgotado,
          lyCantidad, lyColor, lyDiscount, lyGuiaTalla, lyLoading, lyMain, lyPrice, lyTalla,
          lyTallasColores, title, binding_toolbar, tvAgotado, tvCantidad, tvColor, tvDiscount,
          tvGuiaTallas, tvPrice, tvSalePrice, tvTalla, tvUltimasPiezas, tvUnidades, txtStock);
    }
    // Reached only through a break; getResourceName returns the full package:type/entry form, so a
    // missing txt_stock is reported with a name ending in id/txt_stock, while an ID unknown to
    // these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
