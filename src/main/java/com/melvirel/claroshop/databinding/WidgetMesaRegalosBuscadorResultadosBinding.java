/*
 * Gives typed access to the widget_mesa_regalos_buscador_resultados layout, whose root is a
 * GridLayout holding three TextViews and a LinearLayout. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the four children in order, throws naming the first
 * missing one, and otherwise builds the binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetMesaRegalosBuscadorResultadosBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView fecha;

  /**
   * A TextView whose layout ID is named id; it is not a numeric ID.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout persons;

  private WidgetMesaRegalosBuscadorResultadosBinding(@NonNull GridLayout rootView,
      @NonNull TextView eventName, @NonNull TextView fecha, @NonNull TextView id,
      @NonNull LinearLayout persons) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.fecha = fecha;
    this.id = id;
    this.persons = persons;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosBuscadorResultadosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosBuscadorResultadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment false so the root, not the parent, is returned for bind; attaching
    // is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_buscador_resultados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosBuscadorResultadosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      // The local int id keeps the numeric resource ID for the error message, so the found view
      // goes into id_ instead; the constructor then stores id_ in the id field.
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

      // The GridLayout cast runs only after all four lookups succeed, and throws
      // ClassCastException for any other root type.
      return new WidgetMesaRegalosBuscadorResultadosBinding((GridLayout) rootView, eventName, fecha,
          id_, persons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
