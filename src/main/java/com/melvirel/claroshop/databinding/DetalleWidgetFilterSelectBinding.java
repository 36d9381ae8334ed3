/*
 * Binds the detalle_widget_filter_select layout: a ConstraintLayout root with an ImageView with
 * the id imageViewTiendaSelected and a TextView with the id tvSelected. The inflate overloads
 * build the tree and hand its root to bind, which also accepts a view inflated elsewhere. bind
 * casts the root, finds the two children in order, and builds the object only when both exist,
 * throwing with the first missing id otherwise.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class DetalleWidgetFilterSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, because bind passes the one root view for both fields.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageViewTiendaSelected;

  @NonNull
  public final TextView tvSelected;

  private DetalleWidgetFilterSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imageViewTiendaSelected,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageViewTiendaSelected = imageViewTiendaSelected;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetalleWidgetFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetalleWidgetFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it lets the root take layout params from that
    // parent; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.detalle_widget_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetalleWidgetFilterSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before either child is looked up.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // The image is checked before the text, so a layout missing both reports
      // imageViewTiendaSelected.
      id = R.id.imageViewTiendaSelected;
      ImageView imageViewTiendaSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTiendaSelected == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new DetalleWidgetFilterSelectBinding((ConstraintLayout) rootView, constraint,
          imageViewTiendaSelected, tvSelected);
    }
    // The message carries the full resource name, for example com.melvirel.claroshop:id/tvSelected
    // when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
