/*
 * Gives field access to the views of a search screen layout. These are an EditText, two
 * ImageViews, three ConstraintLayouts, two RecyclerViews, a Toolbar, a TextView, two plain Views
 * and an included widget. inflate creates the tree under an optional parent and passes the root to
 * bind. bind finds the thirteen views in the same order as the fields and turns the included
 * widget into its own binding. It calls the private constructor only after every lookup succeeds,
 * and otherwise reports the first missing view in a NullPointerException.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityBuscadorAlgoliaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout barcode;

  @NonNull
  public final ConstraintLayout constraintBuscador;

  @NonNull
  public final EditText edBuscador;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout limpiar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBarcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistorial;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLimpiar;

  /**
   * Stores the binding made from the included vHelpWhats view, not the view itself.
   */
  @NonNull
  public final WidgetWhatsappBusquedaBinding vHelpWhats;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private ActivityBuscadorAlgoliaBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout barcode, @NonNull ConstraintLayout constraintBuscador,
      @NonNull EditText edBuscador, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout limpiar, @NonNull View line, @NonNull View lineBarcode,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistorial,
      @NonNull Toolbar toolbar, @NonNull TextView tvLimpiar,
      @NonNull WidgetWhatsappBusquedaBinding vHelpWhats) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.constraintBuscador = constraintBuscador;
    this.edBuscador = edBuscador;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.limpiar = limpiar;
    this.line = line;
    this.lineBarcode = lineBarcode;
    this.recyclerView = recyclerView;
    this.recyclerViewHistorial = recyclerViewHistorial;
    this.toolbar = toolbar;
    this.tvLimpiar = tvLimpiar;
    this.vHelpWhats = vHelpWhats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscadorAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscadorAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. Adding to parent happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buscador_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscadorAlgoliaBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.barcode;
      // If the layout lacks both barcode and tv_limpiar, this first check breaks out and the
      // message names barcode; later views are never looked up.
      ConstraintLayout barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.constraint_buscador;
      ConstraintLayout constraintBuscador = ViewBindings.findChildViewById(rootView, id);
      if (constraintBuscador == null) {
        break missingId;
      }

      id = R.id.ed_buscador;
      EditText edBuscador = ViewBindings.findChildViewById(rootView, id);
      if (edBuscador == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.limpiar;
      ConstraintLayout limpiar = ViewBindings.findChildViewById(rootView, id);
      if (limpiar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_barcode;
      View lineBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lineBarcode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // For typed lookups such as this RecyclerView, a view of another type with the id causes
      // ClassCastException at assignment rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistorial;
      RecyclerView recyclerViewHistorial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistorial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_limpiar;
      TextView tvLimpiar = ViewBindings.findChildViewById(rootView, id);
      if (tvLimpiar == null) {
        break missingId;
      }

      id = R.id.vHelpWhats;
      // Only the presence of the include is checked here; whatever the widget binding requires of
      // it is left to its own bind.
      View vHelpWhats = ViewBindings.findChildViewById(rootView, id);
      if (vHelpWhats == null) {
        break missingId;
      }
      WidgetWhatsappBusquedaBinding binding_vHelpWhats = WidgetWhatsappBusquedaBinding.bind(vHelpWhats);

      // Casting rootView to RelativeLayout fails with ClassCastException when bind gets a tree
      // whose root is another type.
      return new ActivityBuscadorAlgoliaBinding((RelativeLayout) rootView, barcode,
          constraintBuscador, edBuscador, imgBack, imgIcon, limpiar, line, lineBarcode,
          recyclerView, recyclerViewHistorial, toolbar, tvLimpiar, binding_vHelpWhats);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/vHelpWhats
    // when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
