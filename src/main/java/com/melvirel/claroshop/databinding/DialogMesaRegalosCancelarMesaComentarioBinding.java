/*
 * Holds typed references to the children of the dialog_mesa_regalos_cancelar_mesa_comentario
 * layout: a check box, a MaterialButton, a close icon, a TextView and an EditText under a
 * LinearLayout root. Callers get an instance in one of two ways: inflate the layout through
 * inflate, which hands the new view to bind, or pass an already inflated view straight to bind.
 * bind looks up each required child by id and throws as soon as one is absent, so every public
 * field is non-null once an instance exists.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMesaRegalosCancelarMesaComentarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton enviar;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView mesa;

  @NonNull
  public final EditText msg;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private DialogMesaRegalosCancelarMesaComentarioBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull MaterialButton enviar, @NonNull ImageView icClose,
      @NonNull TextView mesa, @NonNull EditText msg) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.enviar = enviar;
    this.icClose = icClose;
    this.mesa = mesa;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMesaRegalosCancelarMesaComentarioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMesaRegalosCancelarMesaComentarioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching; passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_mesa_regalos_cancelar_mesa_comentario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMesaRegalosCancelarMesaComentarioBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found; for
    // example, with checkBox present and enviar missing, the exception names the enviar id.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.enviar;
      MaterialButton enviar = ViewBindings.findChildViewById(rootView, id);
      if (enviar == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.mesa;
      TextView mesa = ViewBindings.findChildViewById(rootView, id);
      if (mesa == null) {
        break missingId;
      }

      id = R.id.msg;
      EditText msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and runs only after all five children were
      // found.
      return new DialogMesaRegalosCancelarMesaComentarioBinding((LinearLayout) rootView, checkBox,
          enviar, icClose, mesa, msg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
