/*
 * Binds the widget_total_pedidov2 layout, whose root is a MaterialCardView rather than a
 * LinearLayout, to seven required children: one AppCompatImageView and six AppCompatTextViews.
 * inflate creates the tree, and bind resolves each id in field order, returning a binding only
 * when all seven are found. The first absent view ends the search and is the id reported in the
 * NullPointerException.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetTotalPedidov2Binding implements ViewBinding {
  /**
   * getRoot returns this field as a MaterialCardView, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imvCopyOrderID;

  @NonNull
  public final AppCompatTextView tvCuponAmount;

  @NonNull
  public final AppCompatTextView tvDateOrder;

  @NonNull
  public final AppCompatTextView tvNumberOrder;

  @NonNull
  public final AppCompatTextView tvSendAmount;

  @NonNull
  public final AppCompatTextView tvSubtotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  private WidgetTotalPedidov2Binding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imvCopyOrderID, @NonNull AppCompatTextView tvCuponAmount,
      @NonNull AppCompatTextView tvDateOrder, @NonNull AppCompatTextView tvNumberOrder,
      @NonNull AppCompatTextView tvSendAmount, @NonNull AppCompatTextView tvSubtotalAmount,
      @NonNull AppCompatTextView tvTotalAmount) {
    this.rootView = rootView;
    this.imvCopyOrderID = imvCopyOrderID;
    this.tvCuponAmount = tvCuponAmount;
    this.tvDateOrder = tvDateOrder;
    this.tvNumberOrder = tvNumberOrder;
    this.tvSendAmount = tvSendAmount;
    this.tvSubtotalAmount = tvSubtotalAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTotalPedidov2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTotalPedidov2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so root is always the
    // card itself and never the parent.
    View root = inflater.inflate(R.layout.widget_total_pedidov2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTotalPedidov2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      // The six text views share one type, so looking up the wrong id would still pass the type
      // cast; only the pairing of each id with its variable decides which view each field
      // receives.
      id = R.id.imvCopyOrderID;
      AppCompatImageView imvCopyOrderID = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderID == null) {
        break missingId;
      }

      id = R.id.tvCuponAmount;
      AppCompatTextView tvCuponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCuponAmount == null) {
        break missingId;
      }

      id = R.id.tvDateOrder;
      AppCompatTextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.tvNumberOrder;
      AppCompatTextView tvNumberOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOrder == null) {
        break missingId;
      }

      id = R.id.tvSendAmount;
      AppCompatTextView tvSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAmount == null) {
        break missingId;
      }

      id = R.id.tvSubtotalAmount;
      AppCompatTextView tvSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, and the seven view arguments
      // must stay in the constructor's parameter order, because same-typed arguments would compile
      // if swapped.
      return new WidgetTotalPedidov2Binding((MaterialCardView) rootView, imvCopyOrderID,
          tvCuponAmount, tvDateOrder, tvNumberOrder, tvSendAmount, tvSubtotalAmount, tvTotalAmount);
    }
    // The resource name has the full package:id/name form, e.g.
    // "com.melvirel.claroshop:id/imvCopyOrderID".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding with
    // empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
