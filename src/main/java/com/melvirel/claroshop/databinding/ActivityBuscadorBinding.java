/*
 * Binds the views of layout activity_buscador to typed fields, so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the eleven required child views by id and, only when all of them are present,
 * hands them with the root to the private constructor. A missing view ends bind with a
 * NullPointerException naming that view's id, so an instance never exists with a null field.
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

public final class ActivityBuscadorBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed through getRoot. bind fills it by
   * casting the passed view to RelativeLayout.
   */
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

  @NonNull
  public final View line;

  @NonNull
  public final View lineBarcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLimpiar;

  /**
   * The constructor is private, so bind is the only way to create a binding. Arguments are
   * positional and several share a type (three ConstraintLayouts, two ImageViews, two Views), so a
   * swapped pair still compiles but points those fields at the wrong views.
   */
  private ActivityBuscadorBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout barcode, @NonNull ConstraintLayout constraintBuscador,
      @NonNull EditText edBuscador, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout limpiar, @NonNull View line, @NonNull View lineBarcode,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvLimpiar) {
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
    this.toolbar = toolbar;
    this.tvLimpiar = tvLimpiar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // and leaves attaching to the next step. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_buscador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscadorBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both barcode and tv_limpiar are
      // absent, only barcode is reported.
      id = R.id.barcode;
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. A child of
      // the wrong type fails earlier, at its typed assignment above.
      return new ActivityBuscadorBinding((RelativeLayout) rootView, barcode, constraintBuscador,
          edBuscador, imgBack, imgIcon, limpiar, line, lineBarcode, recyclerView, toolbar,
          tvLimpiar);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_limpiar yields a message
    // ending in :id/tv_limpiar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
