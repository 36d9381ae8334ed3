/*
 * Wraps the widget_detalle_producto_review layout, a LinearLayout root with fifteen child views
 * beneath it: two ConstraintLayouts, two LinearLayouts, a RatingBar, a RecyclerView and nine
 * TextViews. inflate builds the tree from the layout and hands the root to bind. bind looks each
 * child up in a fixed order and passes them all to the private constructor. A built instance
 * therefore holds every child as a final field, while any absent child ends construction with an
 * exception naming its resource id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetDetalleProductoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cRatingBar;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout lyDown;

  @NonNull
  public final LinearLayout lyUp;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDown;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtFechaMesaRegalos;

  @NonNull
  public final TextView txtLetter;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUp;

  @NonNull
  public final TextView verify;

  /**
   * Private, so instances come only from bind, which has already checked each of the fifteen child
   * views for null. The argument order in bind's call must match this parameter order.
   */
  private WidgetDetalleProductoReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cRatingBar, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout lyDown, @NonNull LinearLayout lyUp, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtDesc, @NonNull TextView txtDown,
      @NonNull TextView txtFecha, @NonNull TextView txtFechaMesaRegalos,
      @NonNull TextView txtLetter, @NonNull TextView txtName, @NonNull TextView txtTitle,
      @NonNull TextView txtUp, @NonNull TextView verify) {
    this.rootView = rootView;
    this.cRatingBar = cRatingBar;
    this.constraintLayout3 = constraintLayout3;
    this.lyDown = lyDown;
    this.lyUp = lyUp;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.txtDesc = txtDesc;
    this.txtDown = txtDown;
    this.txtFecha = txtFecha;
    this.txtFechaMesaRegalos = txtFechaMesaRegalos;
    this.txtLetter = txtLetter;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtUp = txtUp;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetalleProductoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetalleProductoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to it without attaching
    // it. addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_detalle_producto_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetalleProductoReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookups run in a fixed order, and the first absent view ends the block, so later views
    // are not searched. With ratingBar absent, id is R.id.ratingBar when the break fires, and
    // recyclerView and the text views are never looked up.
    missingId: {
      id = R.id.cRatingBar;
      ConstraintLayout cRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (cRatingBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Resource ids here are snake case, as ly_down, while the fields are camel case, as lyDown.
      // A changed id in the layout must be changed here too.
      id = R.id.ly_down;
      LinearLayout lyDown = ViewBindings.findChildViewById(rootView, id);
      if (lyDown == null) {
        break missingId;
      }

      id = R.id.ly_up;
      LinearLayout lyUp = ViewBindings.findChildViewById(rootView, id);
      if (lyUp == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_down;
      TextView txtDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDown == null) {
        break missingId;
      }

      id = R.id.txt_fecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txt_fecha_mesa_regalos;
      TextView txtFechaMesaRegalos = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaMesaRegalos == null) {
        break missingId;
      }

      id = R.id.txt_letter;
      TextView txtLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_up;
      TextView txtUp = ViewBindings.findChildViewById(rootView, id);
      if (txtUp == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is cast to LinearLayout,
      // so a layout whose top element is another type throws ClassCastException here.
      return new WidgetDetalleProductoReviewBinding((LinearLayout) rootView, cRatingBar,
          constraintLayout3, lyDown, lyUp, ratingBar, recyclerView, txtDesc, txtDown, txtFecha,
          txtFechaMesaRegalos, txtLetter, txtName, txtTitle, txtUp, verify);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
