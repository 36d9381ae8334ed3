/*
 * Inflates one layout and binds three of its views into final fields: two text views and a nested
 * toolbar binding. Both inflate overloads end in bind, which looks each required id up under the
 * root and wraps the toolbar view in its own binding. It builds the object only after every lookup
 * has succeeded, so a returned instance never holds a null field. The root view must be a
 * LinearLayout.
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

public final class ActivityCreditoPagoSpeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clabe;

  @NonNull
  public final TextView monto;

  @NonNull
  public final ToolbarCenterCloseBinding toolbarPaySpei;

  private ActivityCreditoPagoSpeiBinding(@NonNull LinearLayout rootView, @NonNull TextView clabe,
      @NonNull TextView monto, @NonNull ToolbarCenterCloseBinding toolbarPaySpei) {
    this.rootView = rootView;
    this.clabe = clabe;
    this.monto = monto;
    this.toolbarPaySpei = toolbarPaySpei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoPagoSpeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, and the layout params written on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditoPagoSpeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. Calling this with attachToParent true and a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_credito_pago_spei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoPagoSpeiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.clabe;
      // Lookups run in field order. If clabe and monto are both absent, the message names clabe,
      // the first one checked.
      TextView clabe = ViewBindings.findChildViewById(rootView, id);
      if (clabe == null) {
        break missingId;
      }

      id = R.id.monto;
      TextView monto = ViewBindings.findChildViewById(rootView, id);
      if (monto == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_spei;
      View toolbarPaySpei = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaySpei == null) {
        break missingId;
      }
      ToolbarCenterCloseBinding binding_toolbarPaySpei = ToolbarCenterCloseBinding.bind(toolbarPaySpei);

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three ids were found.
      return new ActivityCreditoPagoSpeiBinding((LinearLayout) rootView, clabe, monto,
          binding_toolbarPaySpei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
