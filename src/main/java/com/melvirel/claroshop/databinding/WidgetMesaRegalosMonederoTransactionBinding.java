/*
 * Binds a layout with a LinearLayout root and three required text views. inflate builds the tree
 * and passes it to bind. bind finds each view by id under the root and stores all three in final
 * fields, or throws a NullPointerException naming the first id it could not find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_mesa_regalos_monedero_transaction. Once bind returns, every field is
 * non-null.
 */
public final class WidgetMesaRegalosMonederoTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView concept;

  @NonNull
  public final TextView date;

  private WidgetMesaRegalosMonederoTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView concept, @NonNull TextView date) {
    this.rootView = rootView;
    this.amount = amount;
    this.concept = concept;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosMonederoTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosMonederoTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_monedero_transaction, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, parent already holds the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosMonederoTransactionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is amount, concept, date; if both concept and date are missing, the message
    // names only concept.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.concept;
      TextView concept = ViewBindings.findChildViewById(rootView, id);
      if (concept == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, and it runs
      // only after all three text views have been found.
      return new WidgetMesaRegalosMonederoTransactionBinding((LinearLayout) rootView, amount,
          concept, date);
    }
    // The exception carries the resource name rather than the raw int, for instance a name ending
    // in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
