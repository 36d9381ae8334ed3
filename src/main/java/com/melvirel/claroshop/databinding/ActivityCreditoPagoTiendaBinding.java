/*
 * Binds the views of one layout into final fields of a single object, with the toolbar held as a
 * nested binding rather than a plain view. Both inflate overloads end in bind. Bind checks nine
 * ids in the fixed order of the fields and returns only when every view was found, so callers can
 * use any field without a null check. A missing id stops the lookup at once and raises an
 * exception naming that resource. The root itself must be a LinearLayout.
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

public final class ActivityCreditoPagoTiendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView clabe;

  @NonNull
  public final ImageView codigoBarras;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgCaptura;

  @NonNull
  public final LinearLayout lyCaptura;

  @NonNull
  public final TextView monto;

  @NonNull
  public final ToolbarCenterCloseBinding toolbarPayStore;

  @NonNull
  public final TextView tvCaptura;

  private ActivityCreditoPagoTiendaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn, @NonNull TextView clabe, @NonNull ImageView codigoBarras,
      @NonNull LinearLayout header, @NonNull ImageView imgCaptura,
      @NonNull LinearLayout lyCaptura, @NonNull TextView monto,
      @NonNull ToolbarCenterCloseBinding toolbarPayStore, @NonNull TextView tvCaptura) {
    this.rootView = rootView;
    this.btn = btn;
    this.clabe = clabe;
    this.codigoBarras = codigoBarras;
    this.header = header;
    this.imgCaptura = imgCaptura;
    this.lyCaptura = lyCaptura;
    this.monto = monto;
    this.toolbarPayStore = toolbarPayStore;
    this.tvCaptura = tvCaptura;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoPagoTiendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditoPagoTiendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params. A true
    // attachToParent then adds the root by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_credito_pago_tienda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoPagoTiendaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn;
      // Lookup order matches the field order. If btn is present but clabe and header are both
      // absent, the error reports clabe and nothing after it is searched.
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clabe;
      TextView clabe = ViewBindings.findChildViewById(rootView, id);
      if (clabe == null) {
        break missingId;
      }

      id = R.id.codigoBarras;
      ImageView codigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (codigoBarras == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_captura;
      ImageView imgCaptura = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptura == null) {
        break missingId;
      }

      id = R.id.lyCaptura;
      LinearLayout lyCaptura = ViewBindings.findChildViewById(rootView, id);
      if (lyCaptura == null) {
        break missingId;
      }

      id = R.id.monto;
      TextView monto = ViewBindings.findChildViewById(rootView, id);
      if (monto == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_store;
      View toolbarPayStore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayStore == null) {
        break missingId;
      }
      // The toolbar view is wrapped before tv_captura is checked, so this nested bind runs even
      // when the last lookup then fails and the method throws.
      ToolbarCenterCloseBinding binding_toolbarPayStore = ToolbarCenterCloseBinding.bind(toolbarPayStore);

      id = R.id.tv_captura;
      TextView tvCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptura == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all nine lookups succeed. A root
      // of another type that has every id present fails with ClassCastException rather than the
      // missing-view error.
      return new ActivityCreditoPagoTiendaBinding((LinearLayout) rootView, btn, clabe, codigoBarras,
          header, imgCaptura, lyCaptura, monto, binding_toolbarPayStore, tvCaptura);
    }
    // Reached only through a break. At that point id still holds the lookup that failed, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
