/*
 * Binds widget_credito_movimiento, a ConstraintLayout with four text views and one plain view, to
 * typed non-null fields. inflate creates the tree and passes its root to bind. bind looks up the
 * five children by id in a fixed order, throws a NullPointerException naming the first one absent,
 * and otherwise builds the binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetCreditoMovimientoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_movimiento satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View viewMovimiento;

  private WidgetCreditoMovimientoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull View viewMovimiento) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewMovimiento = viewMovimiento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditoMovimientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditoMovimientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the layout's root rather than parent; parent still
    // shapes the LayoutParams, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.widget_credito_movimiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditoMovimientoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_movimiento;
      View viewMovimiento = ViewBindings.findChildViewById(rootView, id);
      if (viewMovimiento == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all five lookups have
      // passed.
      return new WidgetCreditoMovimientoBinding((ConstraintLayout) rootView, tvAmount, tvDate,
          tvDescription, tvTitle, viewMovimiento);
    }
    // Uses the id of the lookup that broke out, so with tv_amount and tv_date present but
    // tv_description absent, the message names tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
