/*
 * Binds the activity_mesa_regalos_home layout: two ViewPager widgets, two LinearLayout containers,
 * a plain view and a nested header binding under a LinearLayout root. The inflate overloads create
 * the tree and pass it to bind. bind resolves the six ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final LinearLayout dotsEventos;

  @NonNull
  public final ViewPager eventos;

  /**
   * Uses HeaderToolbarDetalleBinding, not the ToolbarGeneralBinding of the other screens here, so
   * its child fields differ.
   */
  @NonNull
  public final HeaderToolbarDetalleBinding headerToolbar;

  @NonNull
  public final ViewPager slider;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class the layout uses for
   * view_resumen1.
   */
  @NonNull
  public final View viewResumen1;

  private ActivityMesaRegalosHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dots, @NonNull LinearLayout dotsEventos, @NonNull ViewPager eventos,
      @NonNull HeaderToolbarDetalleBinding headerToolbar, @NonNull ViewPager slider,
      @NonNull View viewResumen1) {
    this.rootView = rootView;
    this.dots = dots;
    this.dotsEventos = dotsEventos;
    this.eventos = eventos;
    this.headerToolbar = headerToolbar;
    this.slider = slider;
    this.viewResumen1 = viewResumen1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the addView below attaches the root only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.dotsEventos;
      LinearLayout dotsEventos = ViewBindings.findChildViewById(rootView, id);
      if (dotsEventos == null) {
        break missingId;
      }

      id = R.id.eventos;
      ViewPager eventos = ViewBindings.findChildViewById(rootView, id);
      if (eventos == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Found as a plain View and wrapped before the slider lookup, so a later missing id throws
      // even though this nested binding was already built.
      HeaderToolbarDetalleBinding binding_headerToolbar = HeaderToolbarDetalleBinding.bind(headerToolbar);

      id = R.id.slider;
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.view_resumen1;
      View viewResumen1 = ViewBindings.findChildViewById(rootView, id);
      if (viewResumen1 == null) {
        break missingId;
      }

      return new ActivityMesaRegalosHomeBinding((LinearLayout) rootView, dots, dotsEventos, eventos,
          binding_headerToolbar, slider, viewResumen1);
    }
    // Example: if slider is missing but the four earlier lookups passed, id holds R.id.slider and
    // the message ends in id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
