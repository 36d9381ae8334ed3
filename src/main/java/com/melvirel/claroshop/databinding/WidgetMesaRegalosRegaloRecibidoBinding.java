/*
 * Binds a layout with a LinearLayout root and three required text views. inflate produces the tree
 * and forwards it to bind, which can also wrap a tree inflated elsewhere. bind checks the children
 * in order and returns an immutable holder, or throws on the first missing id.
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
 * Typed handle on the views of R.layout.widget_mesa_regalos_regalo_recibido. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetMesaRegalosRegaloRecibidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detalle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView total;

  private WidgetMesaRegalosRegaloRecibidoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detalle, @NonNull TextView name, @NonNull TextView total) {
    this.rootView = rootView;
    this.detalle = detalle;
    this.name = name;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosRegaloRecibidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated stand-alone: it gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosRegaloRecibidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_regalo_recibido, parent, false);
    // Attaching happens before bind, so a failed bind still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosRegaloRecibidoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Since id is updated before each lookup, a break always leaves it naming the view not found;
    // with detalle present but name missing, id is R.id.name and total is never looked up.
    missingId: {
      id = R.id.detalle;
      TextView detalle = ViewBindings.findChildViewById(rootView, id);
      if (detalle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The three locals are non-null here; any root type other than LinearLayout throws
      // ClassCastException at this cast.
      return new WidgetMesaRegalosRegaloRecibidoBinding((LinearLayout) rootView, detalle, name,
          total);
    }
    // getResourceName converts the id into readable form, for example a name ending in id/total,
    // so the error points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
