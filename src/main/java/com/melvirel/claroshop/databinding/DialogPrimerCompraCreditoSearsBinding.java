/*
 * Binds the dialog_primer_compra_credito_sears layout to typed fields for its MaterialButton,
 * close icon and TextView under a LinearLayout root. It uses the same three child ids as the
 * dialog_primer_compra_credito binding in this package, but it inflates its own layout resource.
 * inflate produces the view and hands it to bind, which throws if any child is absent.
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

public final class DialogPrimerCompraCreditoSearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnterado;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvDescuento;

  /**
   * Private, so a binding always comes from bind with all three children resolved.
   */
  private DialogPrimerCompraCreditoSearsBinding(@NonNull LinearLayout rootView,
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
  public static DialogPrimerCompraCreditoSearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimerCompraCreditoSearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached by the explicit
    // addView when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_primer_compra_credito_sears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimerCompraCreditoSearsBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    // Each id assignment comes before its lookup, so leaving the block by break reports exactly
    // the id that failed, checked in the order btn_enterado, ic_close, tv_descuento.
    missingId: {
      id = R.id.btn_enterado;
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

      // The root cast runs after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogPrimerCompraCreditoSearsBinding((LinearLayout) rootView, btnEnterado,
          icClose, tvDescuento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
