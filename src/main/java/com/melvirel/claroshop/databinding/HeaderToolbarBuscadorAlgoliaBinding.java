/*
 * Holds direct references to every view of the header_toolbar_buscador_algolia layout, whose root
 * is an AppBarLayout, so callers reach them without repeated lookups. Instances come only from the
 * static factories: inflate builds the view tree from the layout resource and hands it to bind,
 * while bind accepts a tree that already exists. bind looks up twenty-eight child ids one after
 * another and wraps the included toolbar_envio view in its own binding. It calls the private
 * constructor only when every lookup succeeds. Nothing in an instance changes after construction.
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

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every public
 * field is final and non-null once bind returns, because bind refuses to build an instance while
 * any view is absent.
 */
public final class HeaderToolbarBuscadorAlgoliaBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to this type, so the root of the
   * layout must be an AppBarLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Each public field below points at the view with the matching id inside rootView, as found by
   * bind. For example, cFiltros comes from R.id.c_filtros and lyTags from R.id.ly_tags.
   */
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
  public final LinearLayout lyFiltros;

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
   * Unlike the other fields, this is not a View but the binding of the included view with id
   * toolbar_envio. Its own children are reached through that binding's fields.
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
   * Private, so that instances only come from bind, which has already checked every argument for
   * null. The constructor only stores references and does no lookups or checks of its own.
   */
  private HeaderToolbarBuscadorAlgoliaBinding(@NonNull AppBarLayout rootView,
      @NonNull ConstraintLayout cFiltros, @NonNull ConstraintLayout cSearch,
      @NonNull Toolbar header, @NonNull ImageView imageViewSelectedLevel1,
      @NonNull ImageView imageViewSelectedLevel1Arrow, @NonNull ImageView imageViewSelectedLevel2,
      @NonNull ImageView imageViewSelectedLevel2Arrow, @NonNull ImageView imgClose,
      @NonNull ImageView imgHome, @NonNull ImageView imgOrientation,
      @NonNull LinearLayout linearLayoutMegaHorizontal,
      @NonNull LinearLayout linearLayoutScrollFlags,
      @NonNull LinearLayout linearLayoutSelectedLevel1,
      @NonNull LinearLayout linearLayoutSelectedLevel2, @NonNull LinearLayout lyFiltroExpress,
      @NonNull LinearLayout lyFiltros, @NonNull LinearLayout lyTags,
      @NonNull RecyclerView recyclerViewCategorias,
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
    this.linearLayoutMegaHorizontal = linearLayoutMegaHorizontal;
    this.linearLayoutScrollFlags = linearLayoutScrollFlags;
    this.linearLayoutSelectedLevel1 = linearLayoutSelectedLevel1;
    this.linearLayoutSelectedLevel2 = linearLayoutSelectedLevel2;
    this.lyFiltroExpress = lyFiltroExpress;
    this.lyFiltros = lyFiltros;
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

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Returns the same AppBarLayout that was passed to bind on every call, without inflating
    // anything again.
    return rootView;
  }

  @NonNull
  public static HeaderToolbarBuscadorAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The inflated tree gets no layout params from a parent and
    // is not attached anywhere, so the caller must add getRoot() to a hierarchy itself, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarBuscadorAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. With true, LayoutInflater would return the
    // parent rather than the layout's own root, and bind would then look up and cast the wrong
    // view. When a parent is given, it is still used to build matching layout params for the root.
    View root = inflater.inflate(R.layout.header_toolbar_buscador_algolia, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and the missing-view check happen in bind, so inflate reports a missing view
    // the same way bind does.
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarBuscadorAlgoliaBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // The labelled block lets every failed lookup leave with a single break. id is reassigned
    // before each lookup, so when a break happens it still holds the id that was not found.
    // Because the checks run in a fixed order, only the first missing view is reported, even when
    // several are absent.
    missingId: {
      id = R.id.c_filtros;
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

      id = R.id.lyFiltros;
      LinearLayout lyFiltros = ViewBindings.findChildViewById(rootView, id);
      if (lyFiltros == null) {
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
      // The included layout is first found as a plain View and then handed to its own binding
      // class, which does the lookups of its children. This step runs only after toolbar_envio
      // itself has been found.
      View toolbarEnvio = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnvio == null) {
        break missingId;
      }
      ToolbarEnvioBinding binding_toolbarEnvio = ToolbarEnvioBinding.bind(toolbarEnvio);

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

      // Reached only when all twenty-eight lookups succeed. The cast is not checked until here. A
      // root that is not an AppBarLayout fails with ClassCastException at this point, after every
      // id has been found, rather than with the missing-view message.
      return new HeaderToolbarBuscadorAlgoliaBinding((AppBarLayout) rootView, cFiltros, cSearch,
          header, imageViewSelectedLevel1, imageViewSelectedLevel1Arrow, imageViewSelectedLevel2,
          imageViewSelectedLevel2Arrow, imgClose, imgHome, imgOrientation,
          linearLayoutMegaHorizontal, linearLayoutScrollFlags, linearLayoutSelectedLevel1,
          linearLayoutSelectedLevel2, lyFiltroExpress, lyFiltros, lyTags, recyclerViewCategorias,
          recyclerViewCategoriesHorizontal, switchExpress, textViewSelectedLevel1,
          textViewSelectedLevel2, textViewSeparator, binding_toolbarEnvio, tvNameCategoria,
          tvSearch, txtNumFiltros, txtNumResultados);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry. For example, if c_filtros is present but c_search is not, the name ends in
    // id/c_search.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. It is thrown from bind, and therefore
    // also from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
