/*
 * Binds the views of the activity_detalle_guia_tallas layout to public final fields. The layout
 * has a LinearLayout root holding three Guidelines, a RecyclerView, six TextViews and five plain
 * Views. inflate produces the tree and defers to bind, which checks sixteen ids in order, wraps
 * the toolbar in ToolbarGeneralCloseBinding, and constructs the instance. The first absent id ends
 * bind with a NullPointerException, so every field of a returned binding is non-null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityDetalleGuiaTallasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are looked up like any other child, so each one must carry its id in the layout or
   * bind fails.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvTallas;

  @NonNull
  public final ToolbarGeneralCloseBinding toolbar;

  @NonNull
  public final TextView tvEu;

  @NonNull
  public final TextView tvLargo;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvTalla;

  @NonNull
  public final TextView tvTitleTallas;

  @NonNull
  public final TextView tvUs;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewVertical1;

  @NonNull
  public final View viewVertical2;

  @NonNull
  public final View viewVertical3;

  /**
   * Private; the only caller is bind, after every argument has been checked for null.
   */
  private ActivityDetalleGuiaTallasBinding(@NonNull LinearLayout rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull Guideline gl3, @NonNull RecyclerView rvTallas,
      @NonNull ToolbarGeneralCloseBinding toolbar, @NonNull TextView tvEu,
      @NonNull TextView tvLargo, @NonNull TextView tvMeasure, @NonNull TextView tvTalla,
      @NonNull TextView tvTitleTallas, @NonNull TextView tvUs, @NonNull View view1,
      @NonNull View view2, @NonNull View viewVertical1, @NonNull View viewVertical2,
      @NonNull View viewVertical3) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.rvTallas = rvTallas;
    this.toolbar = toolbar;
    this.tvEu = tvEu;
    this.tvLargo = tvLargo;
    this.tvMeasure = tvMeasure;
    this.tvTalla = tvTalla;
    this.tvTitleTallas = tvTitleTallas;
    this.tvUs = tvUs;
    this.view1 = view1;
    this.view2 = view2;
    this.viewVertical1 = viewVertical1;
    this.viewVertical2 = viewVertical2;
    this.viewVertical3 = viewVertical3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleGuiaTallasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so no parent layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleGuiaTallasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set to true it returns the parent
    // and bind would search the wrong root. Adding the view afterwards keeps the result rooted at
    // the layout, and a true flag still needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detalle_guia_tallas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleGuiaTallasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Ids are checked in declaration order, so when several views are missing only the first is
    // reported, for example gl_1 ahead of rv_tallas.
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

      id = R.id.rv_tallas;
      RecyclerView rvTallas = ViewBindings.findChildViewById(rootView, id);
      if (rvTallas == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the eleven lookups that follow; a failure in any of
      // those still discards the whole result.
      ToolbarGeneralCloseBinding binding_toolbar = ToolbarGeneralCloseBinding.bind(toolbar);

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

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_talla;
      TextView tvTalla = ViewBindings.findChildViewById(rootView, id);
      if (tvTalla == null) {
        break missingId;
      }

      id = R.id.tv_title_tallas;
      TextView tvTitleTallas = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTallas == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, id);
      if (tvUs == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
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

      // The LinearLayout cast comes after all sixteen checks; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityDetalleGuiaTallasBinding((LinearLayout) rootView, gl1, gl2, gl3, rvTallas,
          binding_toolbar, tvEu, tvLargo, tvMeasure, tvTalla, tvTitleTallas, tvUs, view1, view2,
          viewVertical1, viewVertical2, viewVertical3);
    }
    // For a missing view_vertical3, id holds R.id.view_vertical3, and getResourceName yields a
    // name ending in id/view_vertical3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
