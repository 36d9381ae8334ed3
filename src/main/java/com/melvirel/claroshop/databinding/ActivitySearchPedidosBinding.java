/*
 * Holds typed references to the views of the activity_search_pedidos layout: two app bars, three
 * cards, two text inputs, a clear button, a back button and image, an empty-state container, a
 * progress bar, a RecyclerView and an included header. inflate creates the layout and passes its
 * root to bind. bind checks all fourteen required IDs in a fixed order and throws on the first
 * missing one. The toolbarorders_search child becomes a nested HeaderCenterWhiteBinding, so header
 * views are reached through toolbarordersSearch.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySearchPedidosBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutFiltros;

  @NonNull
  public final AppBarLayout appBarLayoutSearch;

  @NonNull
  public final MaterialButton btnBackOrders;

  @NonNull
  public final MaterialCardView cardBuscador;

  @NonNull
  public final MaterialCardView cardBuscadorFilter;

  @NonNull
  public final MaterialCardView cardFilter;

  /**
   * The two search inputs have different types, AppCompatEditText here and plain EditText below;
   * each field's type must match the layout, or the assignment from the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtSearchBar;

  @NonNull
  public final EditText edtSearchBarFilter;

  @NonNull
  public final FloatingActionButton idFABClearSearch;

  @NonNull
  public final ImageView imvBackOrders;

  @NonNull
  public final LinearLayoutCompat lyEmptyOrders;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvOrders;

  /**
   * A nested binding rather than a View; bind builds it from the child with ID
   * toolbarorders_search.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarordersSearch;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private ActivitySearchPedidosBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutFiltros, @NonNull AppBarLayout appBarLayoutSearch,
      @NonNull MaterialButton btnBackOrders, @NonNull MaterialCardView cardBuscador,
      @NonNull MaterialCardView cardBuscadorFilter, @NonNull MaterialCardView cardFilter,
      @NonNull AppCompatEditText edtSearchBar, @NonNull EditText edtSearchBarFilter,
      @NonNull FloatingActionButton idFABClearSearch, @NonNull ImageView imvBackOrders,
      @NonNull LinearLayoutCompat lyEmptyOrders, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvOrders, @NonNull HeaderCenterWhiteBinding toolbarordersSearch) {
    this.rootView = rootView;
    this.appBarLayoutFiltros = appBarLayoutFiltros;
    this.appBarLayoutSearch = appBarLayoutSearch;
    this.btnBackOrders = btnBackOrders;
    this.cardBuscador = cardBuscador;
    this.cardBuscadorFilter = cardBuscadorFilter;
    this.cardFilter = cardFilter;
    this.edtSearchBar = edtSearchBar;
    this.edtSearchBarFilter = edtSearchBarFilter;
    this.idFABClearSearch = idFABClearSearch;
    this.imvBackOrders = imvBackOrders;
    this.lyEmptyOrders = lyEmptyOrders;
    this.pbLoadMore = pbLoadMore;
    this.rvOrders = rvOrders;
    this.toolbarordersSearch = toolbarordersSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done below when asked, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_search_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPedidosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so on a break it holds the ID that was not found.
    missingId: {
      id = R.id.appBarLayoutFiltros;
      AppBarLayout appBarLayoutFiltros = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutFiltros == null) {
        break missingId;
      }

      id = R.id.appBarLayoutSearch;
      AppBarLayout appBarLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutSearch == null) {
        break missingId;
      }

      id = R.id.btnBackOrders;
      MaterialButton btnBackOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOrders == null) {
        break missingId;
      }

      id = R.id.cardBuscador;
      MaterialCardView cardBuscador = ViewBindings.findChildViewById(rootView, id);
      if (cardBuscador == null) {
        break missingId;
      }

      id = R.id.cardBuscadorFilter;
      MaterialCardView cardBuscadorFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardBuscadorFilter == null) {
        break missingId;
      }

      id = R.id.cardFilter;
      MaterialCardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.edtSearchBar;
      AppCompatEditText edtSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBar == null) {
        break missingId;
      }

      id = R.id.edtSearchBarFilter;
      EditText edtSearchBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBarFilter == null) {
        break missingId;
      }

      id = R.id.idFABClearSearch;
      FloatingActionButton idFABClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (idFABClearSearch == null) {
        break missingId;
      }

      id = R.id.imvBackOrders;
      ImageView imvBackOrders = ViewBindings.findChildViewById(rootView, id);
      if (imvBackOrders == null) {
        break missingId;
      }

      id = R.id.lyEmptyOrders;
      LinearLayoutCompat lyEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyOrders == null) {
        break missingId;
      }

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      // The header is the last ID checked, so a missing header is reported only when every other
      // view exists.
      id = R.id.toolbarorders_search;
      View toolbarordersSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarordersSearch == null) {
        break missingId;
      }
      // Wraps the included header in its own binding so its children are reached through
      // toolbarordersSearch.
      HeaderCenterWhiteBinding binding_toolbarordersSearch = HeaderCenterWhiteBinding.bind(toolbarordersSearch);

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivitySearchPedidosBinding((RelativeLayout) rootView, appBarLayoutFiltros,
          appBarLayoutSearch, btnBackOrders, cardBuscador, cardBuscadorFilter, cardFilter,
          edtSearchBar, edtSearchBarFilter, idFABClearSearch, imvBackOrders, lyEmptyOrders,
          pbLoadMore, rvOrders, binding_toolbarordersSearch);
    }
    // Worked case: if pbLoadMore is absent, id is R.id.pbLoadMore, the message ends with its
    // resource name such as com.melvirel.claroshop:id/pbLoadMore, and rvOrders and the header are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
