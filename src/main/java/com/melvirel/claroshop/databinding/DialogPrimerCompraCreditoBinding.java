/*
 * Binds the dialog_primer_compra_credito layout: a LinearLayout root holding a MaterialButton, a
 * close icon and a TextView. Both inflate overloads end in bind. bind finds each child by id and
 * returns an instance only when all three exist; otherwise it throws with the name of the first
 * missing id.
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
import com.google.android.material.button.MaterialButton;

public final class DialogPrimerCompraCreditoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnterado;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvDescuento;

  private DialogPrimerCompraCreditoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnterado, @NonNull ImageView icClose,
      @NonNull TextView tvDescuento) {
    this.rootView = rootView;
    this.btnEnterado = btnEnterado;
    this.icClose = icClose;
    this.tvDescuento = tvDescuento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimerCompraCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimerCompraCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under this method's control;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_primer_compra_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimerCompraCreditoBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_enterado;
      // findChildViewById searches the root's children, not the root itself, so a root carrying
      // this id would not match.
      MaterialButton btnEnterado = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterado == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_descuento;
      TextView tvDescuento = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuento == null) {
        break missingId;
      }

      return new DialogPrimerCompraCreditoBinding((LinearLayout) rootView, btnEnterado, icClose,
          tvDescuento);
    }
    // Reached only through a break; id then holds the missing child's id, for example
    // R.id.ic_close when btn_enterado was found but the close icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
