/*
 * Binds the views of the fragment_resultados_algolia layout to typed fields, so callers reach them
 * without repeated lookups. Callers start at one of the inflate overloads or at bind with a root
 * that is already inflated. Inflate always ends in bind, which looks up each required child by id,
 * wraps the two included headers in their own bindings, and only then runs the private
 * constructor. A missing child stops bind with a NullPointerException naming that id, so a
 * returned instance holds every view. The root must be a CoordinatorLayout, because bind casts it.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentResultadosAlgoliaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ChipGroup chip;

  /**
   * Holds a binding of the included header rather than a bare view. That header's own bind already
   * checked its children when this binding was built.
   */
  @NonNull
  public final HeaderToolbarBuscadorAlgoliaBinding headerToolbar;

  @NonNull
  public final LinearLayout lyBuscarCategoria;

  @NonNull
  public final LinearLayoutCompat lyEmptySearch;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyNotFound;

  @NonNull
  public final LinearLayout lyRecycler;

  /**
   * Also a nested binding, built from the view found under mega_menu_down, so its children were
   * checked too.
   */
  @NonNull
  public final HeaderToolbarBuscadorMegaMenuBinding megaMenuDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRecomendados;

  @NonNull
  public final TextView tvGoCategories;

  @NonNull
  public final TextView tvGoStores;

  @NonNull
  public final AppCompatTextView tvHeaderEmpty;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Private, so bind is the only path that creates instances, and every field is set once here
   * from views that were already checked.
   */
  private FragmentResultadosAlgoliaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ChipGroup chip,
      @NonNull HeaderToolbarBuscadorAlgoliaBinding headerToolbar,
      @NonNull LinearLayout lyBuscarCategoria, @NonNull LinearLayoutCompat lyEmptySearch,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyNotFound,
      @NonNull LinearLayout lyRecycler, @NonNull HeaderToolbarBuscadorMegaMenuBinding megaMenuDown,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewRecomendados,
      @NonNull TextView tvGoCategories, @NonNull TextView tvGoStores,
      @NonNull AppCompatTextView tvHeaderEmpty, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.chip = chip;
    this.headerToolbar = headerToolbar;
    this.lyBuscarCategoria = lyBuscarCategoria;
    this.lyEmptySearch = lyEmptySearch;
    this.lyLoading = lyLoading;
    this.lyNotFound = lyNotFound;
    this.lyRecycler = lyRecycler;
    this.megaMenuDown = megaMenuDown;
    this.recyclerView = recyclerView;
    this.recyclerViewRecomendados = recyclerViewRecomendados;
    this.tvGoCategories = tvGoCategories;
    this.tvGoStores = tvGoStores;
    this.tvHeaderEmpty = tvHeaderEmpty;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentResultadosAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultadosAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_resultados_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, for example a fragment view. Ids are checked in
   * declaration order from animationView to tv_not_found, so when several are missing the error
   * names the earliest one. If only tvGoStores is absent, the message ends with its resource name
   * in package:id/tvGoStores form.
   */
  @NonNull
  public static FragmentResultadosAlgoliaBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.chip;
      ChipGroup chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Binding the included header at this point means its own missing children throw from its
      // bind before the later ids in this layout are checked.
      HeaderToolbarBuscadorAlgoliaBinding binding_headerToolbar = HeaderToolbarBuscadorAlgoliaBinding.bind(headerToolbar);

      id = R.id.ly_buscar_categoria;
      LinearLayout lyBuscarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (lyBuscarCategoria == null) {
        break missingId;
      }

      id = R.id.lyEmptySearch;
      LinearLayoutCompat lyEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptySearch == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_not_found;
      LinearLayout lyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNotFound == null) {
        break missingId;
      }

      id = R.id.ly_recycler;
      LinearLayout lyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lyRecycler == null) {
        break missingId;
      }

      id = R.id.mega_menu_down;
      View megaMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (megaMenuDown == null) {
        break missingId;
      }
      // The same nested check as for the header toolbar, run before recyclerView is looked up.
      HeaderToolbarBuscadorMegaMenuBinding binding_megaMenuDown = HeaderToolbarBuscadorMegaMenuBinding.bind(megaMenuDown);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecomendados;
      RecyclerView recyclerViewRecomendados = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecomendados == null) {
        break missingId;
      }

      id = R.id.tvGoCategories;
      TextView tvGoCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCategories == null) {
        break missingId;
      }

      id = R.id.tvGoStores;
      TextView tvGoStores = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStores == null) {
        break missingId;
      }

      id = R.id.tvHeaderEmpty;
      AppCompatTextView tvHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmpty == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // when every child was found.
      return new FragmentResultadosAlgoliaBinding((CoordinatorLayout) rootView, animationView, chip,
          binding_headerToolbar, lyBuscarCategoria, lyEmptySearch, lyLoading, lyNotFound, lyRecycler,
          binding_megaMenuDown, recyclerView, recyclerViewRecomendados, tvGoCategories, tvGoStores,
          tvHeaderEmpty, tvNotFound);
    }
    // Reached only through a break. id still holds the lookup that failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
