/*
 * Binds the views of layout activity_buscador_filtros_anteater, a RelativeLayout-rooted tree, to
 * 31 typed public fields. inflate builds the tree and passes its root to bind. bind looks up every
 * required child by id in the same order the fields are declared, and only when none is missing
 * does it call the private constructor with the root and all 31 views. The first missing id aborts
 * bind with a NullPointerException carrying that id's resource name, so every constructed binding
 * has all fields set. The fields are final, so a binding stays tied to the one tree it was built
 * from.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityBuscadorFiltrosAnteaterBinding implements ViewBinding {
  /**
   * The root view is typed RelativeLayout because bind casts the passed view to that class, and
   * getRoot returns it with the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cEnvio;

  @NonNull
  public final ConstraintLayout cExpress;

  @NonNull
  public final ConstraintLayout cRating;

  /**
   * edMaximo and edMinimo share the EditText type, so the compiler cannot catch them being swapped
   * in the constructor's argument list. Their order there must match the field order.
   */
  @NonNull
  public final EditText edMaximo;

  @NonNull
  public final EditText edMinimo;

  /**
   * imageView14 to imageView16 are three separate ImageViews bound to ids of the same names. Each
   * is required, so if any one is absent from the layout, bind throws.
   */
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imgBack;

  /**
   * This field is held as a ConstraintLayout, unlike linearMarca below, which is a LinearLayout.
   * The view under linear_categoria must really be a ConstraintLayout, or bind fails with a
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ConstraintLayout linearCategoria;

  @NonNull
  public final ConstraintLayout linearDescuento;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayoutContainerViews;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final LinearLayout linearMarca;

  @NonNull
  public final LinearLayout lyDescuento;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The three switches use the framework android.widget.Switch class. The layout's views under
   * switch_envio, switch_express and switch_rating must be that class or a subclass of it.
   */
  @NonNull
  public final Switch switchEnvio;

  @NonNull
  public final Switch switchExpress;

  @NonNull
  public final Switch switchRating;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvList;

  /**
   * tvMayor, tvMenor and tvRelevancia are plain TextViews. bind checks only that each exists and
   * has that type, not its text or state.
   */
  @NonNull
  public final TextView tvMayor;

  @NonNull
  public final TextView tvMenor;

  @NonNull
  public final TextView tvRelevancia;

  @NonNull
  public final TextView txtCategoria;

  @NonNull
  public final TextView txtDescuento;

  @NonNull
  public final TextView txtMarca;

  /**
   * The constructor is private, so only bind creates a binding, and only after every lookup has
   * succeeded. Its 32 parameters are positional and several types repeat, so a new view needs a
   * field, a parameter, an assignment and a lookup, all placed in the same order.
   */
  private ActivityBuscadorFiltrosAnteaterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cEnvio, @NonNull ConstraintLayout cExpress,
      @NonNull ConstraintLayout cRating, @NonNull EditText edMaximo, @NonNull EditText edMinimo,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout linearCategoria,
      @NonNull ConstraintLayout linearDescuento, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayoutContainerViews, @NonNull LinearLayout linearLayoutGrid,
      @NonNull LinearLayout linearLayoutList, @NonNull LinearLayout linearMarca,
      @NonNull LinearLayout lyDescuento, @NonNull LinearLayout lyRating,
      @NonNull RatingBar ratingBar, @NonNull Switch switchEnvio, @NonNull Switch switchExpress,
      @NonNull Switch switchRating, @NonNull Toolbar toolbar, @NonNull TextView tvGrid,
      @NonNull TextView tvList, @NonNull TextView tvMayor, @NonNull TextView tvMenor,
      @NonNull TextView tvRelevancia, @NonNull TextView txtCategoria,
      @NonNull TextView txtDescuento, @NonNull TextView txtMarca) {
    this.rootView = rootView;
    this.cEnvio = cEnvio;
    this.cExpress = cExpress;
    this.cRating = cRating;
    this.edMaximo = edMaximo;
    this.edMinimo = edMinimo;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imgBack = imgBack;
    this.linearCategoria = linearCategoria;
    this.linearDescuento = linearDescuento;
    this.linearLayout5 = linearLayout5;
    this.linearLayoutContainerViews = linearLayoutContainerViews;
    this.linearLayoutGrid = linearLayoutGrid;
    this.linearLayoutList = linearLayoutList;
    this.linearMarca = linearMarca;
    this.lyDescuento = lyDescuento;
    this.lyRating = lyRating;
    this.ratingBar = ratingBar;
    this.switchEnvio = switchEnvio;
    this.switchExpress = switchExpress;
    this.switchRating = switchRating;
    this.toolbar = toolbar;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
    this.tvMayor = tvMayor;
    this.tvMenor = tvMenor;
    this.tvRelevancia = tvRelevancia;
    this.txtCategoria = txtCategoria;
    this.txtDescuento = txtDescuento;
    this.txtMarca = txtMarca;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscadorFiltrosAnteaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscadorFiltrosAnteaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the root is added exactly once, by
    // the addView below. A true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_buscador_filtros_anteater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscadorFiltrosAnteaterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      // This is the first of 31 lookups. Each one sets id before searching, so at any break id
      // holds exactly the view that was not found.
      id = R.id.c_envio;
      ConstraintLayout cEnvio = ViewBindings.findChildViewById(rootView, id);
      if (cEnvio == null) {
        break missingId;
      }

      id = R.id.c_express;
      ConstraintLayout cExpress = ViewBindings.findChildViewById(rootView, id);
      if (cExpress == null) {
        break missingId;
      }

      id = R.id.c_rating;
      ConstraintLayout cRating = ViewBindings.findChildViewById(rootView, id);
      if (cRating == null) {
        break missingId;
      }

      id = R.id.ed_maximo;
      EditText edMaximo = ViewBindings.findChildViewById(rootView, id);
      if (edMaximo == null) {
        break missingId;
      }

      id = R.id.ed_minimo;
      EditText edMinimo = ViewBindings.findChildViewById(rootView, id);
      if (edMinimo == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linear_categoria;
      ConstraintLayout linearCategoria = ViewBindings.findChildViewById(rootView, id);
      if (linearCategoria == null) {
        break missingId;
      }

      id = R.id.linear_descuento;
      ConstraintLayout linearDescuento = ViewBindings.findChildViewById(rootView, id);
      if (linearDescuento == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainerViews;
      LinearLayout linearLayoutContainerViews = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainerViews == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.linearLayoutList;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.linear_marca;
      LinearLayout linearMarca = ViewBindings.findChildViewById(rootView, id);
      if (linearMarca == null) {
        break missingId;
      }

      id = R.id.ly_descuento;
      LinearLayout lyDescuento = ViewBindings.findChildViewById(rootView, id);
      if (lyDescuento == null) {
        break missingId;
      }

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

      id = R.id.switch_envio;
      Switch switchEnvio = ViewBindings.findChildViewById(rootView, id);
      if (switchEnvio == null) {
        break missingId;
      }

      id = R.id.switch_express;
      Switch switchExpress = ViewBindings.findChildViewById(rootView, id);
      if (switchExpress == null) {
        break missingId;
      }

      id = R.id.switch_rating;
      Switch switchRating = ViewBindings.findChildViewById(rootView, id);
      if (switchRating == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_grid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_mayor;
      TextView tvMayor = ViewBindings.findChildViewById(rootView, id);
      if (tvMayor == null) {
        break missingId;
      }

      id = R.id.tv_menor;
      TextView tvMenor = ViewBindings.findChildViewById(rootView, id);
      if (tvMenor == null) {
        break missingId;
      }

      id = R.id.tv_relevancia;
      TextView tvRelevancia = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevancia == null) {
        break missingId;
      }

      id = R.id.txt_categoria;
      TextView txtCategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoria == null) {
        break missingId;
      }

      id = R.id.txt_descuento;
      TextView txtDescuento = ViewBindings.findChildViewById(rootView, id);
      if (txtDescuento == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 31 views were found.
      id = R.id.txt_marca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root type,
      // then passes the views in the constructor's parameter order.
      return new ActivityBuscadorFiltrosAnteaterBinding((RelativeLayout) rootView, cEnvio, cExpress,
          cRating, edMaximo, edMinimo, imageView14, imageView15, imageView16, imgBack,
          linearCategoria, linearDescuento, linearLayout5, linearLayoutContainerViews,
          linearLayoutGrid, linearLayoutList, linearMarca, lyDescuento, lyRating, ratingBar,
          switchEnvio, switchExpress, switchRating, toolbar, tvGrid, tvList, tvMayor, tvMenor,
          tvRelevancia, txtCategoria, txtDescuento, txtMarca);
    }
    // Only reached via break. If tv_menor is missing and everything before it is present, the
    // message is the prefix plus a name ending in :id/tv_menor, and later ids such as txt_marca
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
