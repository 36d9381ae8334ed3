/*
 * Binds the dialog_cantidad_detalle layout, a LinearLayout root with MaterialButton
 * materialButtonApply, TextInputEditText textInputQuantity and TextView txtTitle. The inflate
 * overloads feed bind, which locates the three views by id under the root and stores them with the
 * root in final fields. A missing view aborts with a NullPointerException carrying its resource
 * name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogCantidadDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton materialButtonApply;

  @NonNull
  public final TextInputEditText textInputQuantity;

  @NonNull
  public final TextView txtTitle;

  private DialogCantidadDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton materialButtonApply, @NonNull TextInputEditText textInputQuantity,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.materialButtonApply = materialButtonApply;
    this.textInputQuantity = textInputQuantity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCantidadDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCantidadDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params. Whether the root joins parent is decided
    // by attachToParent on the next lines, and a null parent with true throws.
    View root = inflater.inflate(R.layout.dialog_cantidad_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCantidadDetalleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups go material_button_apply, text_input_quantity, txt_title; the first null breaks out
    // of the block with id left on that entry.
    missingId: {
      id = R.id.material_button_apply;
      MaterialButton materialButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonApply == null) {
        break missingId;
      }

      id = R.id.text_input_quantity;
      TextInputEditText textInputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textInputQuantity == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens last, after the children are confirmed, so a non-LinearLayout root
      // fails here with a ClassCastException.
      return new DialogCantidadDetalleBinding((LinearLayout) rootView, materialButtonApply,
          textInputQuantity, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
