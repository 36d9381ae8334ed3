/*
 * Wraps the header_toolbar_buscador layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Both inflate overloads build the layout's view tree, optionally
 * add it to a parent, and pass the root to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names that ID. When every child is found, bind casts the root to AppBarLayout and hands the
 * views to the private constructor. The included toolbar_envio view is wrapped by
 * ToolbarEnvioBinding.bind, so its own children are checked as part of the same call.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HeaderToolbarBuscadorBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to AppBarLayout; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ConstraintLayout cFiltros;

  @NonNull
  public final ConstraintLayout cSearch;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final ImageView imageViewSelectedLevel1;

  @NonNull
  public final ImageView imageViewSelectedLevel1Arrow;

  @NonNull
  public final ImageView imageViewSelectedLevel2;

  @NonNull
  public final ImageView imageViewSelectedLevel2Arrow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgOrientation;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayoutMegaHorizontal;

  @NonNull
  public final LinearLayout linearLayoutScrollFlags;

  @NonNull
  public final LinearLayout linearLayoutSelectedLevel1;

  @NonNull
  public final LinearLayout linearLayoutSelectedLevel2;

  @NonNull
  public final LinearLayout lyFiltroExpress;

  @NonNull
  public final LinearLayout lyTags;

  @NonNull
  public final RecyclerView recyclerViewCategorias;

  @NonNull
  public final RecyclerView recyclerViewCategoriesHorizontal;

  @NonNull
  public final Switch switchExpress;

  @NonNull
  public final TextView textViewSelectedLevel1;

  @NonNull
  public final TextView textViewSelectedLevel2;

  @NonNull
  public final TextView textViewSeparator;

  /**
   * Holds a nested binding object rather than a view: the included toolbar's own views are reached
   * through this object's fields, and its root view through its getRoot.
   */
  @NonNull
  public final ToolbarEnvioBinding toolbarEnvio;

  @NonNull
  public final TextView tvNameCategoria;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView txtNumFiltros;

  @NonNull
  public final TextView txtNumResultados;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned non-null, so
   * all public fields of an instance are non-null and never change afterwards.
   */
  private HeaderToolbarBuscadorBinding(@NonNull AppBarLayout rootView,
      @NonNull ConstraintLayout cFiltros, @NonNull ConstraintLayout cSearch,
      @NonNull Toolbar header, @NonNull ImageView imageViewSelectedLevel1,
      @NonNull ImageView imageViewSelectedLevel1Arrow,
      @NonNull ImageView imageViewSelectedLevel2,
      @NonNull ImageView imageViewSelectedLevel2Arrow, @NonNull ImageView imgClose,
      @NonNull ImageView imgHome, @NonNull ImageView imgOrientation,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayoutMegaHorizontal,
      @NonNull LinearLayout linearLayoutScrollFlags,
      @NonNull LinearLayout linearLayoutSelectedLevel1,
      @NonNull LinearLayout linearLayoutSelectedLevel2, @NonNull LinearLayout lyFiltroExpress,
      @NonNull LinearLayout lyTags, @NonNull RecyclerView recyclerViewCategorias,
      @NonNull RecyclerView recyclerViewCategoriesHorizontal, @NonNull Switch switchExpress,
      @NonNull TextView textViewSelectedLevel1, @NonNull TextView textViewSelectedLevel2,
      @NonNull TextView textViewSeparator, @NonNull ToolbarEnvioBinding toolbarEnvio,
      @NonNull TextView tvNameCategoria, @NonNull TextView tvSearch,
      @NonNull TextView txtNumFiltros, @NonNull TextView txtNumResultados) {
    this.rootView = rootView;
    this.cFiltros = cFiltros;
    this.cSearch = cSearch;
    this.header = header;
    this.imageViewSelectedLevel1 = imageViewSelectedLevel1;
    this.imageViewSelectedLevel1Arrow = imageViewSelectedLevel1Arrow;
    this.imageViewSelectedLevel2 = imageViewSelectedLevel2;
    this.imageViewSelectedLevel2Arrow = imageViewSelectedLevel2Arrow;
    this.imgClose = imgClose;
    this.imgHome = imgHome;
    this.imgOrientation = imgOrientation;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutMegaHorizontal = linearLayoutMegaHorizontal;
    this.linearLayoutScrollFlags = linearLayoutScrollFlags;
    this.linearLayoutSelectedLevel1 = linearLayoutSelectedLevel1;
    this.linearLayoutSelectedLevel2 = linearLayoutSelectedLevel2;
    this.lyFiltroExpress = lyFiltroExpress;
    this.lyTags = lyTags;
    this.recyclerViewCategorias = recyclerViewCategorias;
    this.recyclerViewCategoriesHorizontal = recyclerViewCategoriesHorizontal;
    this.switchExpress = switchExpress;
    this.textViewSelectedLevel1 = textViewSelectedLevel1;
    this.textViewSelectedLevel2 = textViewSelectedLevel2;
    this.textViewSeparator = textViewSeparator;
    this.toolbarEnvio = toolbarEnvio;
    this.tvNameCategoria = tvNameCategoria;
    this.tvSearch = tvSearch;
    this.txtNumFiltros = txtNumFiltros;
    this.txtNumResultados = txtNumResultados;
  }

  /**
   * Returns the view given to bind. When the three-argument inflate was called with attachToParent
   * true, this view already sits inside that parent.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling inflate with a null parent leaves the inflater no ViewGroup to build layout
    // parameters from, so the root's layout_ attributes in the XML are dropped. The returned root
    // is detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build layout parameters for the root. It
    // also makes the inflater return the layout's own root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.header_toolbar_buscador, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked @Nullable,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarBuscadorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error below can name it.
    int id;
    // Each lookup first stores its ID in id and then breaks on null, so at any break id names the
    // view that failed. For example, if c_filtros is found but c_search is not, the block exits
    // with id equal to R.id.c_search. The block is left normally only through the return at its
    // end, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.c_filtros;
      // findChildViewById is generic and its result is assigned without an explicit cast. If a
      // view of a different class carries this ID, a ClassCastException is thrown here instead of
      // a null being returned.
      ConstraintLayout cFiltros = ViewBindings.findChildViewById(rootView, id);
      if (cFiltros == null) {
        break missingId;
      }

      id = R.id.c_search;
      ConstraintLayout cSearch = ViewBindings.findChildViewById(rootView, id);
      if (cSearch == null) {
        break missingId;
      }

      id = R.id.header;
      Toolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageViewSelectedLevel1;
      ImageView imageViewSelectedLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedLevel1 == null) {
        break missingId;
      }

      id = R.id.imageViewSelectedLevel1Arrow;
      ImageView imageViewSelectedLevel1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedLevel1Arrow == null) {
        break missingId;
      }

      id = R.id.imageViewSelectedLevel2;
      ImageView imageViewSelectedLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedLevel2 == null) {
        break missingId;
      }

      id = R.id.imageViewSelectedLevel2Arrow;
      ImageView imageViewSelectedLevel2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedLevel2Arrow == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_orientation;
      ImageView imgOrientation = ViewBindings.findChildViewById(rootView, id);
      if (imgOrientation == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayoutMegaHorizontal;
      LinearLayout linearLayoutMegaHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMegaHorizontal == null) {
        break missingId;
      }

      id = R.id.linearLayoutScrollFlags;
      LinearLayout linearLayoutScrollFlags = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScrollFlags == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectedLevel1;
      LinearLayout linearLayoutSelectedLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectedLevel1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectedLevel2;
      LinearLayout linearLayoutSelectedLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectedLevel2 == null) {
        break missingId;
      }

      id = R.id.ly_filtro_express;
      LinearLayout lyFiltroExpress = ViewBindings.findChildViewById(rootView, id);
      if (lyFiltroExpress == null) {
        break missingId;
      }

      id = R.id.ly_tags;
      LinearLayout lyTags = ViewBindings.findChildViewById(rootView, id);
      if (lyTags == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategorias;
      RecyclerView recyclerViewCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategorias == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategoriesHorizontal;
      RecyclerView recyclerViewCategoriesHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoriesHorizontal == null) {
        break missingId;
      }

      id = R.id.switch_express;
      Switch switchExpress = ViewBindings.findChildViewById(rootView, id);
      if (switchExpress == null) {
        break missingId;
      }

      id = R.id.textViewSelectedLevel1;
      TextView textViewSelectedLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedLevel1 == null) {
        break missingId;
      }

      id = R.id.textViewSelectedLevel2;
      TextView textViewSelectedLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedLevel2 == null) {
        break missingId;
      }

      id = R.id.textViewSeparator;
      TextView textViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar_envio;
      // Fetched as a plain View because only ToolbarEnvioBinding needs its concrete type. A
      // missing toolbar_envio is reported through the label like every other view.
      View toolbar_envio = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_envio == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarEnvioBinding.bind for its own children propagates
      // straight out of this method without passing through the missingId handling below.
      ToolbarEnvioBinding binding_toolbarEnvio = ToolbarEnvioBinding.bind(toolbar_envio);

      id = R.id.tv_name_categoria;
      TextView tvNameCategoria = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCategoria == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.txt_num_filtros;
      TextView txtNumFiltros = ViewBindings.findChildViewById(rootView, id);
      if (txtNumFiltros == null) {
        break missingId;
      }

      id = R.id.txt_num_resultados;
      TextView txtNumResultados = ViewBindings.findChildViewById(rootView, id);
      if (txtNumResultados == null) {
        break missingId;
      }

      // The root is cast only after all twenty-eight child views have been found. A root that is
      // not an AppBarLayout therefore surfaces as a ClassCastException only when nothing is
      // missing.
      return new HeaderToolbarBuscadorBinding((AppBarLayout) rootView, cFiltros, cSearch, header,
          imageViewSelectedLevel1, imageViewSelectedLevel1Arrow, imageViewSelectedLevel2,
          imageViewSelectedLevel2Arrow, imgClose, imgHome, imgOrientation, linearLayout7,
          linearLayoutMegaHorizontal, linearLayoutScrollFlags, linearLayoutSelectedLevel1,
          linearLayoutSelectedLevel2, lyFiltroExpress, lyTags, recyclerViewCategorias,
          recyclerViewCategoriesHorizontal, switchExpress, textViewSelectedLevel1,
          textViewSelectedLevel2, textViewSeparator, binding_toolbarEnvio, tvNameCategoria,
          tvSearch, txtNumFiltros, txtNumResultados);
    }
    // id still holds the ID that failed, because every assignment comes before its own null check.
    // getResourceName turns it into the "package:id/entry" form, for example ending in
    // "id/tv_search" when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here at bind time as an exception. Because of this, no field can
    // be null later when it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
