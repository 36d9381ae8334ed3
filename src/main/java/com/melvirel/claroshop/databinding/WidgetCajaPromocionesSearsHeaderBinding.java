/*
 * Wraps its layout's LinearLayout root and one required TextView, divide, in a typed object.
 * Inflate builds the tree and passes it to bind, which throws if divide is not found, so a
 * returned instance always has both views.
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

public final class WidgetCajaPromocionesSearsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divide;

  /**
   * Called only from bind after divide was found.
   */
  private WidgetCajaPromocionesSearsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divide) {
    this.rootView = rootView;
    this.divide = divide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCajaPromocionesSearsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCajaPromocionesSearsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_caja_promociones_sears_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCajaPromocionesSearsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divide;
      TextView divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetCajaPromocionesSearsHeaderBinding((LinearLayout) rootView, divide);
    }
    // With a single lookup, id here is always the ID of divide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
