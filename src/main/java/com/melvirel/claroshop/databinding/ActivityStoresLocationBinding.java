/*
 * Binds the activity_stores_location layout. inflate builds the tree and hands it to bind, which
 * checks four required descendants in the order buscador, lyTienda, toolbar_map_stores, ubicacion,
 * and wraps the included toolbar in a ToolbarCenterCloseBinding. An instance is created only when
 * all four are found; otherwise bind throws a NullPointerException naming the first one absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityStoresLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText buscador;

  @NonNull
  public final LinearLayout lyTienda;

  /**
   * Nested binding for the include with id toolbar_map_stores; the XML id uses underscores while
   * the field name is camel case.
   */
  @NonNull
  public final ToolbarCenterCloseBinding toolbarMapStores;

  @NonNull
  public final CardView ubicacion;

  private ActivityStoresLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText buscador, @NonNull LinearLayout lyTienda,
      @NonNull ToolbarCenterCloseBinding toolbarMapStores, @NonNull CardView ubicacion) {
    this.rootView = rootView;
    this.buscador = buscador;
    this.lyTienda = lyTienda;
    this.toolbarMapStores = toolbarMapStores;
    this.ubicacion = ubicacion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is this layout's
    // root, which bind casts to LinearLayoutCompat. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_stores_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buscador;
      EditText buscador = ViewBindings.findChildViewById(rootView, id);
      if (buscador == null) {
        break missingId;
      }

      id = R.id.lyTienda;
      LinearLayout lyTienda = ViewBindings.findChildViewById(rootView, id);
      if (lyTienda == null) {
        break missingId;
      }

      id = R.id.toolbar_map_stores;
      View toolbarMapStores = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMapStores == null) {
        break missingId;
      }
      ToolbarCenterCloseBinding binding_toolbarMapStores = ToolbarCenterCloseBinding.bind(toolbarMapStores);

      id = R.id.ubicacion;
      CardView ubicacion = ViewBindings.findChildViewById(rootView, id);
      if (ubicacion == null) {
        break missingId;
      }

      // Reached only after all four checks pass; a root that is not a LinearLayoutCompat makes
      // this cast throw.
      return new ActivityStoresLocationBinding((LinearLayoutCompat) rootView, buscador, lyTienda,
          binding_toolbarMapStores, ubicacion);
    }
    // Example: if buscador and lyTienda exist but toolbar_map_stores does not, the break leaves id
    // at R.id.toolbar_map_stores, and ubicacion is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
