/*
 * Gives typed access to the widget_promociones_item layout, a RelativeLayout root holding one
 * required AppCompatTextView, tvMonthlyRow. inflate inflates the layout, optionally attaches it by
 * hand, and passes the root to bind, which builds the binding or throws.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetPromocionesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvMonthlyRow;

  private WidgetPromocionesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvMonthlyRow) {
    this.rootView = rootView;
    this.tvMonthlyRow = tvMonthlyRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPromocionesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPromocionesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root comes back for bind; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.widget_promociones_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPromocionesItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the exception can only ever name tvMonthlyRow.
    missingId: {
      id = R.id.tvMonthlyRow;
      AppCompatTextView tvMonthlyRow = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when the child was
      // found.
      return new WidgetPromocionesItemBinding((RelativeLayout) rootView, tvMonthlyRow);
    }
    // Converts the numeric id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
