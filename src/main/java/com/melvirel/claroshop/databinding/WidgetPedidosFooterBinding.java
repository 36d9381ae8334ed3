/*
 * Wraps the widget_pedidos_footer layout, a LinearLayout root with one required ConstraintLayout
 * child, containerHelp. The inflate overloads delegate to bind, which throws with the ID's
 * resource name if containerHelp cannot be found.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetPedidosFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerHelp;

  private WidgetPedidosFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerHelp) {
    this.rootView = rootView;
    this.containerHelp = containerHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPedidosFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPedidosFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_pedidos_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPedidosFooterBinding bind(@NonNull View rootView) {
    int id;
    // This uses the same labeled block as the multi-view bindings: a failed lookup breaks out with
    // id set for the error message.
    missingId: {
      id = R.id.containerHelp;
      ConstraintLayout containerHelp = ViewBindings.findChildViewById(rootView, id);
      if (containerHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetPedidosFooterBinding((LinearLayout) rootView, containerHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
