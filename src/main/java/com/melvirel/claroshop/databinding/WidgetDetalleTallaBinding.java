/*
 * Wraps the widget_detalle_talla layout, a ConstraintLayout root holding three Guidelines, four
 * TextViews and seven plain Views. inflate builds the tree and hands it to bind. bind looks each
 * of the fourteen children up in a fixed order and calls the private constructor only when every
 * lookup succeeds. The first absent child ends the search and the exception names its resource id,
 * so a built instance never has an unset field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetDetalleTallaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline children are looked up like any other view, and bind fails if any of gl_1 to gl_3 is
   * absent.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final TextView tvEu;

  @NonNull
  public final TextView tvLargo;

  @NonNull
  public final TextView tvTalla;

  @NonNull
  public final TextView tvUs;

  /**
   * Typed as plain View, so the lookups below accept any view class under these ids without a cast
   * error.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewVertical0;

  @NonNull
  public final View viewVertical1;

  @NonNull
  public final View viewVertical2;

  @NonNull
  public final View viewVertical3;

  @NonNull
  public final View viewVertical4;

  /**
   * Private, so instances come only from bind. The parameter order has to match the argument order
   * of the call at the end of bind.
   */
  private WidgetDetalleTallaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull Guideline gl3, @NonNull TextView tvEu,
      @NonNull TextView tvLargo, @NonNull TextView tvTalla, @NonNull TextView tvUs,
      @NonNull View viewBottom, @NonNull View viewTop, @NonNull View viewVertical0,
      @NonNull View viewVertical1, @NonNull View viewVertical2, @NonNull View viewVertical3,
      @NonNull View viewVertical4) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.tvEu = tvEu;
    this.tvLargo = tvLargo;
    this.tvTalla = tvTalla;
    this.tvUs = tvUs;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.viewVertical0 = viewVertical0;
    this.viewVertical1 = viewVertical1;
    this.viewVertical2 = viewVertical2;
    this.viewVertical3 = viewVertical3;
    this.viewVertical4 = viewVertical4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetalleTallaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetalleTallaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root but the root is not attached here. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_detalle_talla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetalleTallaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The ids use snake case, as gl_1 and view_vertical0, while the fields use camel case, as gl1
    // and viewVertical0. With tv_us absent, id is R.id.tv_us at the break, and none of the seven
    // View lookups after it run.
    missingId: {
      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.tv_eu;
      TextView tvEu = ViewBindings.findChildViewById(rootView, id);
      if (tvEu == null) {
        break missingId;
      }

      id = R.id.tv_largo;
      TextView tvLargo = ViewBindings.findChildViewById(rootView, id);
      if (tvLargo == null) {
        break missingId;
      }

      id = R.id.tv_talla;
      TextView tvTalla = ViewBindings.findChildViewById(rootView, id);
      if (tvTalla == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, id);
      if (tvUs == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_vertical0;
      View viewVertical0 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical0 == null) {
        break missingId;
      }

      id = R.id.view_vertical1;
      View viewVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical1 == null) {
        break missingId;
      }

      id = R.id.view_vertical2;
      View viewVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical2 == null) {
        break missingId;
      }

      id = R.id.view_vertical3;
      View viewVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical3 == null) {
        break missingId;
      }

      id = R.id.view_vertical4;
      View viewVertical4 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast requires a
      // ConstraintLayout root, or it throws ClassCastException.
      return new WidgetDetalleTallaBinding((ConstraintLayout) rootView, gl1, gl2, gl3, tvEu, tvLargo,
          tvTalla, tvUs, viewBottom, viewTop, viewVertical0, viewVertical1, viewVertical2,
          viewVertical3, viewVertical4);
    }
    // Turns the id left by the break into its resource name, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
