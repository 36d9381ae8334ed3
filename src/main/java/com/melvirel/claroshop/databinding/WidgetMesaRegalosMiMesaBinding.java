/*
 * Binds a layout with a LinearLayout root and six required children: an image, four text views and
 * a nested LinearLayout. inflate creates the tree and delegates to bind. bind looks up the
 * children in a fixed order from the root and returns one immutable holder, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_mesa_regalos_mi_mesa. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetMesaRegalosMiMesaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eliminar;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView fecha;

  /**
   * This public field has the same name as the int local in bind, so bind keeps the found view in
   * id_ before passing it to the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout persons;

  @NonNull
  public final TextView status;

  private WidgetMesaRegalosMiMesaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eliminar, @NonNull TextView eventName, @NonNull TextView fecha,
          @NonNull TextView id, @NonNull LinearLayout persons, @NonNull TextView status) {
    this.rootView = rootView;
    this.eliminar = eliminar;
    this.eventName = eventName;
    this.fecha = fecha;
    this.id = id;
    this.persons = persons;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosMiMesaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosMiMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_mi_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosMiMesaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The int id is reassigned before each lookup, so whichever break fires, the throw code below
    // reads the id of the view that failed.
    missingId: {
      id = R.id.eliminar;
      ImageView eliminar = ViewBindings.findChildViewById(rootView, id);
      if (eliminar == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      // The int local id is set to R.id.id here, and the found TextView goes into id_ because the
      // name id is already taken by that int.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.persons;
      LinearLayout persons = ViewBindings.findChildViewById(rootView, id);
      if (persons == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // id_ fills the constructor's id parameter, which becomes the public field id.
      return new WidgetMesaRegalosMiMesaBinding((LinearLayout) rootView, eliminar, eventName,
          fecha, id_, persons, status);
    }
    // For example, a missing status view leaves id at R.id.status, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
