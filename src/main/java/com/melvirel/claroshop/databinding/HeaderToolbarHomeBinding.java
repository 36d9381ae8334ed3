/*
 * Holds typed references to the views of the header_toolbar_home layout, whose root is an
 * AppBarLayout. Both inflate overloads end in bind, which looks up each required child by id and
 * builds the object only when every lookup succeeds, so every public field is non-null once an
 * instance exists. The search bar is held as its own nested binding rather than as a view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Representa un Toolbar para el layout principal de Home.
 */
public final class HeaderToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again in the constructor
   * call, so both refer to what getRoot returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout cEnvio;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CollapsingToolbarLayout lyCollapsing;

  @NonNull
  public final ToolbarBuscadorBinding toolbarBuscador;

  @NonNull
  public final TextView tvDirCp;

  private HeaderToolbarHomeBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout cEnvio, @NonNull Toolbar header,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull CollapsingToolbarLayout lyCollapsing, @NonNull ToolbarBuscadorBinding toolbarBuscador,
      @NonNull TextView tvDirCp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cEnvio = cEnvio;
    this.header = header;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.lyCollapsing = lyCollapsing;
    this.toolbarBuscador = toolbarBuscador;
    this.tvDirCp = tvDirCp;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the addView below.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarHomeBinding bind(@NonNull View rootView) {
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    // id holds the id of the lookup in progress, so breaking out leaves the first missing id for
    // the message below. Lookups run in this order, so if c_envio and header are both absent, only
    // c_envio is reported.
    missingId: {
      id = R.id.c_envio;
      ConstraintLayout cEnvio = ViewBindings.findChildViewById(rootView, id);
      if (cEnvio == null) {
        break missingId;
      }

      id = R.id.header;
      Toolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ly_collapsing;
      CollapsingToolbarLayout lyCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (lyCollapsing == null) {
        break missingId;
      }

      id = R.id.toolbar_buscador;
      // Kept as a plain View and checked for null before ToolbarBuscadorBinding.bind receives it.
      View toolbarBuscador = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuscador == null) {
        break missingId;
      }
      ToolbarBuscadorBinding binding_toolbarBuscador = ToolbarBuscadorBinding.bind(toolbarBuscador);

      id = R.id.tv_dir_cp;
      TextView tvDirCp = ViewBindings.findChildViewById(rootView, id);
      if (tvDirCp == null) {
        break missingId;
      }

      return new HeaderToolbarHomeBinding((AppBarLayout) rootView, appBarLayout, cEnvio, header,
          imageView4, imageView5, lyCollapsing, binding_toolbarBuscador, tvDirCp);
    }
    // Resolves the numeric id to its full name, such as com.melvirel.claroshop:id/tv_dir_cp, for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
