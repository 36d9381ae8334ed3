/*
 * Binds the activity_mesa_regalos_busqueda_resultados layout to typed view references: a
 * LinearLayout root, the numeberItems TextView, a RecyclerView and a ToolbarGeneralBinding wrapped
 * around the toolbar view. Both inflate overloads end in bind, which looks up each required view
 * by id and calls the private constructor only after all three are found. An instance therefore
 * exists only when the tree holds every view, and each public field is set once. A missing view
 * stops binding with a NullPointerException that names its id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosBusquedaResultadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numeberItems;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityMesaRegalosBusquedaResultadosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numeberItems, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.numeberItems = numeberItems;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosBusquedaResultadosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns the layout root detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosBusquedaResultadosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind needs; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_busqueda_resultados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosBusquedaResultadosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below while id still
    // holds the failing id; for example, with no recyclerView the message ends in id/recyclerView.
    missingId: {
      id = R.id.numeberItems;
      TextView numeberItems = ViewBindings.findChildViewById(rootView, id);
      if (numeberItems == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ActivityMesaRegalosBusquedaResultadosBinding((LinearLayout) rootView, numeberItems,
          recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
