/*
 * Binds the views of the activity_detalle_garantia layout, whose root is a ConstraintLayout, to
 * public final fields. inflate creates the tree and calls bind. bind looks up each required view
 * by id in a fixed order, wraps the toolbar view in ToolbarGeneralCloseBinding, and builds the
 * instance through the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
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

public final class ActivityDetalleGarantiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarranty;

  /**
   * Typed as the toolbar's own binding, so its inner views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ToolbarGeneralCloseBinding toolbar;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvPoliticasGarantia;

  @NonNull
  public final TextView tvProducer;

  @NonNull
  public final TextView tvSeller;

  /**
   * Declared as a plain View, so the lookup needs no particular subclass for view_c1; the same
   * holds for viewC2 and viewC3.
   */
  @NonNull
  public final View viewC1;

  @NonNull
  public final View viewC2;

  @NonNull
  public final View viewC3;

  private ActivityDetalleGarantiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarranty, @NonNull ToolbarGeneralCloseBinding toolbar,
      @NonNull TextView tvC1, @NonNull TextView tvC2, @NonNull TextView tvC3,
      @NonNull TextView tvConditions, @NonNull TextView tvPoliticasGarantia,
      @NonNull TextView tvProducer, @NonNull TextView tvSeller, @NonNull View viewC1,
      @NonNull View viewC2, @NonNull View viewC3) {
    this.rootView = rootView;
    this.ivWarranty = ivWarranty;
    this.toolbar = toolbar;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvConditions = tvConditions;
    this.tvPoliticasGarantia = tvPoliticasGarantia;
    this.tvProducer = tvProducer;
    this.tvSeller = tvSeller;
    this.viewC1 = viewC1;
    this.viewC2 = viewC2;
    this.viewC3 = viewC3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleGarantiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is not attached anywhere, and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleGarantiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    // Inflating with false first keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.activity_detalle_garantia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleGarantiaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Leaving this block by break skips the return, so control falls to the error path with id set
    // by the step that failed.
    missingId: {
      id = R.id.iv_warranty;
      ImageView ivWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivWarranty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after it is found, before the ten later lookups. If one of
      // those fails, this binding is dropped along with the rest.
      ToolbarGeneralCloseBinding binding_toolbar = ToolbarGeneralCloseBinding.bind(toolbar);

      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_politicas_garantia;
      TextView tvPoliticasGarantia = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticasGarantia == null) {
        break missingId;
      }

      id = R.id.tv_producer;
      TextView tvProducer = ViewBindings.findChildViewById(rootView, id);
      if (tvProducer == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.view_c1;
      View viewC1 = ViewBindings.findChildViewById(rootView, id);
      if (viewC1 == null) {
        break missingId;
      }

      id = R.id.view_c2;
      View viewC2 = ViewBindings.findChildViewById(rootView, id);
      if (viewC2 == null) {
        break missingId;
      }

      id = R.id.view_c3;
      View viewC3 = ViewBindings.findChildViewById(rootView, id);
      if (viewC3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only once all twelve lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new ActivityDetalleGarantiaBinding((ConstraintLayout) rootView, ivWarranty,
          binding_toolbar, tvC1, tvC2, tvC3, tvConditions, tvPoliticasGarantia, tvProducer,
          tvSeller, viewC1, viewC2, viewC3);
    }
    // Example: with iv_warranty present and the toolbar absent, id is R.id.toolbar here, and the
    // message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
