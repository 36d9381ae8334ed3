/*
 * Wraps the header_toolbar_detalle_buscador layout, whose root is an AppBarLayout. The inflate
 * overloads create the root, optionally add it to a parent, and call bind. bind casts the root and
 * then resolves cardBuscador, header and img_home in that order. It throws a NullPointerException
 * naming the first missing ID, and otherwise passes everything to the private constructor.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HeaderToolbarDetalleBuscadorBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the same object as the private root, typed identically, so callers can use it and
   * getRoot interchangeably.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardBuscador;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final ImageView imgHome;

  private HeaderToolbarDetalleBuscadorBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardBuscador,
      @NonNull Toolbar header, @NonNull ImageView imgHome) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardBuscador = cardBuscador;
    this.header = header;
    this.imgHome = imgHome;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarDetalleBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarDetalleBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters but is not attached by the inflater. Attaching, if
    // requested, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_toolbar_detalle_buscador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarDetalleBuscadorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not an AppBarLayout throws
      // ClassCastException before any child is checked.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.cardBuscador;
      // cardBuscador is checked first. If it and header are both missing, only cardBuscador's ID
      // is reported.
      CardView cardBuscador = ViewBindings.findChildViewById(rootView, id);
      if (cardBuscador == null) {
        break missingId;
      }

      id = R.id.header;
      Toolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      return new HeaderToolbarDetalleBuscadorBinding((AppBarLayout) rootView, appBarLayout,
          cardBuscador, header, imgHome);
    }
    // id is the ID of the first view that came back null, because each lookup sets it just before
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
