/*
 * Wraps the dialog_mesa_regalos_qr layout, giving typed access to its close icon, TextView and QR
 * ImageView beneath a LinearLayout root. inflate creates the view, adds it to a parent if asked,
 * and passes it to bind. bind resolves the three children by id and throws if any one is missing.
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

public final class DialogMesaRegalosQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView mesa;

  @NonNull
  public final ImageView qr;

  /**
   * Only bind calls this, so the three fields are set from views already checked for null.
   */
  private DialogMesaRegalosQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull TextView mesa, @NonNull ImageView qr) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.mesa = mesa;
    this.qr = qr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMesaRegalosQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMesaRegalosQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only shapes the layout parameters, and
    // addView below attaches when asked, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mesa_regalos_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMesaRegalosQrBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    // Checks run in the order ic_close, mesa, qr; the first missing view stops the search, and id
    // then names it in the thrown message.
    missingId: {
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

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      return new DialogMesaRegalosQrBinding((LinearLayout) rootView, icClose, mesa, qr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
