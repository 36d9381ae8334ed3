/*
 * Binds the dialog_primer_compra_telmex layout, exposing its MaterialButton, close icon and
 * TextView under a LinearLayout root. The field names and ids match the other first-purchase
 * credit bindings; only the layout resource differs. inflate builds the view and passes it to
 * bind, which throws on the first missing child.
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

public final class DialogPrimerCompraTelmexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnterado;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvDescuento;

  /**
   * Private, so the fields are filled only with views that bind has already found.
   */
  private DialogPrimerCompraTelmexBinding(@NonNull LinearLayout rootView,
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
  public static DialogPrimerCompraTelmexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimerCompraTelmexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by the explicit addView,
    // which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_primer_compra_telmex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimerCompraTelmexBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the child just searched for.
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

      return new DialogPrimerCompraTelmexBinding((LinearLayout) rootView, btnEnterado, icClose,
          tvDescuento);
    }
    // For example, if tv_descuento is the only child missing, the message carries the resource
    // name of R.id.tv_descuento.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
