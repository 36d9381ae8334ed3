/*
 * Binds the layout_credito_corriente layout, whose root is a LinearLayoutCompat, to its button,
 * card views, linear layouts and credit text views. Three of the fields are themselves bindings
 * for nested widget layouts rather than plain views. bind looks up each child in a fixed order and
 * wraps the three included containers in their own binding types as it goes. The constructor runs
 * only after all twelve lookups succeed, and both inflate overloads end in bind.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutCreditoCorrienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnPayAdvance;

  @NonNull
  public final CardView cvAccountStatus;

  /**
   * Holds a nested binding rather than a View; the container it wraps is found under the id
   * cvHelpCredit in bind.
   */
  @NonNull
  public final WidgetHelpCreditBinding cvHelpCredit;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final WidgetWhatsappHelpBinding cvWhatsapp;

  @NonNull
  public final LinearLayout lyMovimientos;

  @NonNull
  public final LinearLayout lyOpenMov;

  @NonNull
  public final LinearLayout lyOpenStatus;

  @NonNull
  public final WidgetResumenCreditoBinding lyResumen;

  @NonNull
  public final TextView tvCreditAvailable;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvNumCredito;

  private LayoutCreditoCorrienteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnPayAdvance, @NonNull CardView cvAccountStatus,
      @NonNull WidgetHelpCreditBinding cvHelpCredit, @NonNull CardView cvProgress,
      @NonNull WidgetWhatsappHelpBinding cvWhatsapp, @NonNull LinearLayout lyMovimientos,
      @NonNull LinearLayout lyOpenMov, @NonNull LinearLayout lyOpenStatus,
      @NonNull WidgetResumenCreditoBinding lyResumen, @NonNull TextView tvCreditAvailable,
      @NonNull TextView tvCreditLimit, @NonNull TextView tvNumCredito) {
    this.rootView = rootView;
    this.btnPayAdvance = btnPayAdvance;
    this.cvAccountStatus = cvAccountStatus;
    this.cvHelpCredit = cvHelpCredit;
    this.cvProgress = cvProgress;
    this.cvWhatsapp = cvWhatsapp;
    this.lyMovimientos = lyMovimientos;
    this.lyOpenMov = lyOpenMov;
    this.lyOpenStatus = lyOpenStatus;
    this.lyResumen = lyResumen;
    this.tvCreditAvailable = tvCreditAvailable;
    this.tvCreditLimit = tvCreditLimit;
    this.tvNumCredito = tvNumCredito;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditoCorrienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditoCorrienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps attaching under this
    // method's control. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_credito_corriente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditoCorrienteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, and a null result breaks to the shared error
    // path with that id. For example, if btnPayAdvance and cvAccountStatus are found but
    // cvHelpCredit is absent, id is R.id.cvHelpCredit and no later view is searched.
    missingId: {
      id = R.id.btnPayAdvance;
      MaterialButton btnPayAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAdvance == null) {
        break missingId;
      }

      id = R.id.cvAccountStatus;
      CardView cvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountStatus == null) {
        break missingId;
      }

      id = R.id.cvHelpCredit;
      View cvHelpCredit = ViewBindings.findChildViewById(rootView, id);
      if (cvHelpCredit == null) {
        break missingId;
      }
      // The found container is handed to the nested binding's bind before the next lookup. Any
      // failure inside that call surfaces from here, ahead of the checks for the remaining views.
      WidgetHelpCreditBinding binding_cvHelpCredit = WidgetHelpCreditBinding.bind(cvHelpCredit);

      id = R.id.cvProgress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.cvWhatsapp;
      View cvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatsapp == null) {
        break missingId;
      }
      // Same wrapping as cvHelpCredit, applied to the cvWhatsapp container.
      WidgetWhatsappHelpBinding binding_cvWhatsapp = WidgetWhatsappHelpBinding.bind(cvWhatsapp);

      id = R.id.lyMovimientos;
      LinearLayout lyMovimientos = ViewBindings.findChildViewById(rootView, id);
      if (lyMovimientos == null) {
        break missingId;
      }

      id = R.id.lyOpenMov;
      LinearLayout lyOpenMov = ViewBindings.findChildViewById(rootView, id);
      if (lyOpenMov == null) {
        break missingId;
      }

      id = R.id.lyOpenStatus;
      LinearLayout lyOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyOpenStatus == null) {
        break missingId;
      }

      id = R.id.lyResumen;
      View lyResumen = ViewBindings.findChildViewById(rootView, id);
      if (lyResumen == null) {
        break missingId;
      }
      // Same wrapping again, applied to the lyResumen container.
      WidgetResumenCreditoBinding binding_lyResumen = WidgetResumenCreditoBinding.bind(lyResumen);

      id = R.id.tvCreditAvailable;
      TextView tvCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAvailable == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvNumCredito;
      TextView tvNumCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCredito == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every child check has passed. A layout
      // with a different root type therefore fails with ClassCastException, not with the
      // missing-view message.
      return new LayoutCreditoCorrienteBinding((LinearLayoutCompat) rootView, btnPayAdvance,
          cvAccountStatus, binding_cvHelpCredit, cvProgress, binding_cvWhatsapp, lyMovimientos,
          lyOpenMov, lyOpenStatus, binding_lyResumen, tvCreditAvailable, tvCreditLimit, tvNumCredito
          );
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName gives
    // its readable package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
