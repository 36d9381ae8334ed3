/*
 * Gives typed access to the dialog_primer_compra_cs_home layout: a MaterialButton, a TextView
 * named desc and a close icon inside a LinearLayout root. In the credit dialogs the TextView field
 * is tvDescuento; here it is desc. inflate creates the view and optionally attaches it, then bind
 * looks up the children and either returns the binding or throws.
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

public final class DialogPrimerCompraCsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnterado;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icClose;

  private DialogPrimerCompraCsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnterado, @NonNull TextView desc, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnEnterado = btnEnterado;
    this.desc = desc;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogPrimerCompraCsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimerCompraCsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; the addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_primer_compra_cs_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimerCompraCsHomeBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    // Lookups run btn_enterado, desc, ic_close; if desc is missing, the break leaves id equal to
    // R.id.desc, and the message names that id.
    missingId: {
      id = R.id.btn_enterado;
      MaterialButton btnEnterado = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterado == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      return new DialogPrimerCompraCsHomeBinding((LinearLayout) rootView, btnEnterado, desc,
          icClose);
    }
    // getResourceName turns the numeric id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
