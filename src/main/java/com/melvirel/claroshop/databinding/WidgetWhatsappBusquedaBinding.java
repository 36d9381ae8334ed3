/*
 * Wraps the LinearLayout root of the widget_whatsapp_busqueda layout. The layout exposes no child
 * views, so the binding holds only the root. Both inflate overloads end in bind, which checks and
 * casts that root.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;

/**
 * A view binding for the widget_whatsapp_busqueda layout.
 * This class generates a binding object for the provided view.
 */
@SuppressWarnings("NullableProblems")
public final class WidgetWhatsappBusquedaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetWhatsappBusquedaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWhatsappBusquedaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWhatsappBusquedaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the parent's layout params.
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_whatsapp_busqueda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWhatsappBusquedaBinding bind(@NonNull View rootView) {
      // With no child ids to look up, the only check is on the root itself. A null root fails here
      // with the message rootView rather than at the cast.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new WidgetWhatsappBusquedaBinding((LinearLayout) rootView);
  }
}
