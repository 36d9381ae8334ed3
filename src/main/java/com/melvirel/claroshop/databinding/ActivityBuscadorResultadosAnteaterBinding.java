/*
 * Wraps the activity_buscador_resultados_anteater layout under a CoordinatorLayout root. It holds
 * a Lottie animation view, two included headers each wrapped in its own binding type, four
 * LinearLayout sections, two RecyclerViews and a TextView. The inflate overloads only build the
 * view tree, and bind does every lookup in a fixed order. bind either returns a binding with all
 * fields set or throws a NullPointerException carrying the resource name of the first id not
 * found. Callers read plain public final fields, so the ten lookups run once per binding rather
 * than on each access.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityBuscadorResultadosAnteaterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A nested binding, not a View: bind wraps the view found under header_toolbar with
   * HeaderToolbarBuscadorBinding.bind.
   */
  @NonNull
  public final HeaderToolbarBuscadorBinding headerToolbar;

  @NonNull
  public final LinearLayout lyBuscarCategoria;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyNotFound;

  @NonNull
  public final LinearLayout lyRecycler;

  /**
   * Also a nested binding, built from the view found under mega_menu_down.
   */
  @NonNull
  public final HeaderToolbarBuscadorMegaMenuBinding megaMenuDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRecomendados;

  @NonNull
  public final TextView tvNotFound;

  private ActivityBuscadorResultadosAnteaterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull HeaderToolbarBuscadorBinding headerToolbar,
      @NonNull LinearLayout lyBuscarCategoria, @NonNull LinearLayout lyLoading,
      @NonNull LinearLayout lyNotFound, @NonNull LinearLayout lyRecycler,
      @NonNull HeaderToolbarBuscadorMegaMenuBinding megaMenuDown,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewRecomendados,
      @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.headerToolbar = headerToolbar;
    this.lyBuscarCategoria = lyBuscarCategoria;
    this.lyLoading = lyLoading;
    this.lyNotFound = lyNotFound;
    this.lyRecycler = lyRecycler;
    this.megaMenuDown = megaMenuDown;
    this.recyclerView = recyclerView;
    this.recyclerViewRecomendados = recyclerViewRecomendados;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscadorResultadosAnteaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscadorResultadosAnteaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_buscador_resultados_anteater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscadorResultadosAnteaterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Each include is wrapped right after its lookup succeeds, before later ids are checked, so
      // a later missing id discards the nested binding already built.
      HeaderToolbarBuscadorBinding binding_headerToolbar = HeaderToolbarBuscadorBinding.bind(headerToolbar);

      id = R.id.ly_buscar_categoria;
      LinearLayout lyBuscarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (lyBuscarCategoria == null) {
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

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout here, so a root of another type throws
      // ClassCastException only after all ten lookups succeed.
      return new ActivityBuscadorResultadosAnteaterBinding((CoordinatorLayout) rootView, animationView,
          binding_headerToolbar, lyBuscarCategoria, lyLoading, lyNotFound, lyRecycler,
          binding_megaMenuDown, recyclerView, recyclerViewRecomendados, tvNotFound);
    }
    // Example: if the first seven lookups succeed and recyclerView is absent, the block exits with
    // id set to recyclerView's id, and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
