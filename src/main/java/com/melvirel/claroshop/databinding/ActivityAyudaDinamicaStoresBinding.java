/*
 * Binds the activity_ayuda_dinamica_stores layout, whose root is a LinearLayout, to four fields:
 * an EditText, an inner LinearLayout, a CardView and the binding of an included toolbar. inflate
 * creates the tree and defers to bind. bind checks each view in turn and builds the object only
 * once all four are found.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityAyudaDinamicaStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText buscador;

  @NonNull
  public final LinearLayout lyTienda;

  @NonNull
  public final ToolbarCenterCloseBinding toolbarMapStores;

  @NonNull
  public final CardView ubicacion;

  /**
   * Private, and bind fills it only once buscador, lyTienda, the toolbar include and ubicacion are
   * all found.
   */
  private ActivityAyudaDinamicaStoresBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaDinamicaStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's LinearLayout root for bind; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaStoresBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buscador;
      // A missing buscador stops the lookup at once, so the error names it even if later views are
      // missing too.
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
      // The field keeps this ToolbarCenterCloseBinding, not the toolbar_map_stores view.
      ToolbarCenterCloseBinding binding_toolbarMapStores = ToolbarCenterCloseBinding.bind(toolbarMapStores);

      id = R.id.ubicacion;
      CardView ubicacion = ViewBindings.findChildViewById(rootView, id);
      if (ubicacion == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityAyudaDinamicaStoresBinding((LinearLayout) rootView, buscador, lyTienda,
          binding_toolbarMapStores, ubicacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
