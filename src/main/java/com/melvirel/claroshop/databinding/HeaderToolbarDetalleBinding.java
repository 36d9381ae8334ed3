/*
 * Wraps the header_toolbar_detalle layout, whose root is an AppBarLayout. The inflate overloads
 * create the root, optionally add it to a parent, and call bind. bind resolves header and
 * img_home, then wraps the included toolbar_envio view with ToolbarEnvioBinding. It throws a
 * NullPointerException naming the first missing ID, and otherwise builds the instance.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HeaderToolbarDetalleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the root view again, the same object getRoot returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ToolbarEnvioBinding toolbarEnvio;

  private HeaderToolbarDetalleBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar header, @NonNull ImageView imgHome,
      @NonNull ToolbarEnvioBinding toolbarEnvio) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.header = header;
    this.imgHome = imgHome;
    this.toolbarEnvio = toolbarEnvio;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so bind receives the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_toolbar_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarDetalleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child can be reported.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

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

      id = R.id.toolbar_envio;
      View toolbar_envio = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_envio == null) {
        break missingId;
      }
      // Exceptions raised inside ToolbarEnvioBinding.bind for its own children propagate directly,
      // not through the label.
      ToolbarEnvioBinding binding_toolbarEnvio = ToolbarEnvioBinding.bind(toolbar_envio);

      return new HeaderToolbarDetalleBinding((AppBarLayout) rootView, appBarLayout, header, imgHome,
          binding_toolbarEnvio);
    }
    // id holds the last ID assigned before the break. For example, a missing img_home leaves
    // R.id.img_home here and yields a message ending in "id/img_home".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
