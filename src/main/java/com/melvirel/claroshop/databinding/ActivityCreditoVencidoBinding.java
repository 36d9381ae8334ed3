/*
 * Inflates a ConstraintLayout-rooted layout and binds twenty-three of its views into final fields.
 * Four of those fields are nested bindings for included sub-layouts rather than plain views. Both
 * inflate overloads end in bind, which looks the ids up one by one in field order and wraps each
 * included view in its own binding as soon as it is found. It builds the object only when every
 * lookup has succeeded. The first missing id ends the search and is reported by name in a
 * NullPointerException, so a returned instance has no null field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCreditoVencidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnPayAdvance;

  @NonNull
  public final MaterialButton btnSelectAmountPay;

  @NonNull
  public final CardView cvCorriente;

  @NonNull
  public final MaterialCardView cvCreditAvailable;

  @NonNull
  public final CardView cvPaymentWarning;

  /**
   * This field holds the binding built from the view with id cvWhatsapp, not that view itself; the
   * view is reached through this binding's getRoot.
   */
  @NonNull
  public final WidgetWhatsappHelpBinding cvWhatsapp;

  @NonNull
  public final AppCompatImageView imvBackCredit;

  @NonNull
  public final ImageView imvClaroTop;

  @NonNull
  public final AppCompatImageView imvInfoCredit;

  @NonNull
  public final AppCompatImageView imvhelpCredit;

  @NonNull
  public final LinearLayoutCompat lyActions;

  /**
   * This is a nested binding wrapping the view found under id ly_bottom_menu, not the view.
   */
  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final LinearLayout lyHeader;

  @NonNull
  public final LinearLayoutCompat lyResumen;

  @NonNull
  public final LinearLayoutCompat lyTop;

  /**
   * This is a nested binding built from the lyWidgetActions view during bind.
   */
  @NonNull
  public final WidgetActionsCreditBinding lyWidgetActions;

  /**
   * This is a nested binding built from the lyWidgetCreditInfo view during bind.
   */
  @NonNull
  public final WidgetCreditCuttingInfoBinding lyWidgetCreditInfo;

  @NonNull
  public final AppCompatTextView tvCreditAvailable;

  @NonNull
  public final AppCompatTextView tvCreditLimit;

  @NonNull
  public final AppCompatTextView tvLimitDate;

  @NonNull
  public final AppCompatTextView tvLimitPayMessage;

  @NonNull
  public final AppCompatTextView tvMountToPay;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling here.
   */
  private ActivityCreditoVencidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull MaterialButton btnPayAdvance,
      @NonNull MaterialButton btnSelectAmountPay, @NonNull CardView cvCorriente,
      @NonNull MaterialCardView cvCreditAvailable, @NonNull CardView cvPaymentWarning,
      @NonNull WidgetWhatsappHelpBinding cvWhatsapp, @NonNull AppCompatImageView imvBackCredit,
      @NonNull ImageView imvClaroTop, @NonNull AppCompatImageView imvInfoCredit,
      @NonNull AppCompatImageView imvhelpCredit, @NonNull LinearLayoutCompat lyActions,
      @NonNull LyBottomMenuNewBinding lyBottomMenu, @NonNull LinearLayout lyHeader,
      @NonNull LinearLayoutCompat lyResumen, @NonNull LinearLayoutCompat lyTop,
      @NonNull WidgetActionsCreditBinding lyWidgetActions,
      @NonNull WidgetCreditCuttingInfoBinding lyWidgetCreditInfo,
      @NonNull AppCompatTextView tvCreditAvailable, @NonNull AppCompatTextView tvCreditLimit,
      @NonNull AppCompatTextView tvLimitDate, @NonNull AppCompatTextView tvLimitPayMessage,
      @NonNull AppCompatTextView tvMountToPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnPayAdvance = btnPayAdvance;
    this.btnSelectAmountPay = btnSelectAmountPay;
    this.cvCorriente = cvCorriente;
    this.cvCreditAvailable = cvCreditAvailable;
    this.cvPaymentWarning = cvPaymentWarning;
    this.cvWhatsapp = cvWhatsapp;
    this.imvBackCredit = imvBackCredit;
    this.imvClaroTop = imvClaroTop;
    this.imvInfoCredit = imvInfoCredit;
    this.imvhelpCredit = imvhelpCredit;
    this.lyActions = lyActions;
    this.lyBottomMenu = lyBottomMenu;
    this.lyHeader = lyHeader;
    this.lyResumen = lyResumen;
    this.lyTop = lyTop;
    this.lyWidgetActions = lyWidgetActions;
    this.lyWidgetCreditInfo = lyWidgetCreditInfo;
    this.tvCreditAvailable = tvCreditAvailable;
    this.tvCreditLimit = tvCreditLimit;
    this.tvLimitDate = tvLimitDate;
    this.tvLimitPayMessage = tvLimitPayMessage;
    this.tvMountToPay = tvMountToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoVencidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, and its layout params from the layout file are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditoVencidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_credito_vencido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoVencidoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnPay;
      // Lookups follow field order. If btnPay is present but btnSelectAmountPay and tvMountToPay
      // are both absent, the error names btnSelectAmountPay and the rest are never searched.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPayAdvance;
      MaterialButton btnPayAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAdvance == null) {
        break missingId;
      }

      id = R.id.btnSelectAmountPay;
      MaterialButton btnSelectAmountPay = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAmountPay == null) {
        break missingId;
      }

      id = R.id.cvCorriente;
      CardView cvCorriente = ViewBindings.findChildViewById(rootView, id);
      if (cvCorriente == null) {
        break missingId;
      }

      id = R.id.cvCreditAvailable;
      MaterialCardView cvCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cvCreditAvailable == null) {
        break missingId;
      }

      id = R.id.cvPaymentWarning;
      CardView cvPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentWarning == null) {
        break missingId;
      }

      id = R.id.cvWhatsapp;
      View cvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatsapp == null) {
        break missingId;
      }
      // The included view is wrapped immediately, so this nested bind has already run if a later
      // lookup such as imvBackCredit then fails.
      WidgetWhatsappHelpBinding binding_cvWhatsapp = WidgetWhatsappHelpBinding.bind(cvWhatsapp);

      id = R.id.imvBackCredit;
      AppCompatImageView imvBackCredit = ViewBindings.findChildViewById(rootView, id);
      if (imvBackCredit == null) {
        break missingId;
      }

      id = R.id.imvClaroTop;
      ImageView imvClaroTop = ViewBindings.findChildViewById(rootView, id);
      if (imvClaroTop == null) {
        break missingId;
      }

      id = R.id.imvInfoCredit;
      AppCompatImageView imvInfoCredit = ViewBindings.findChildViewById(rootView, id);
      if (imvInfoCredit == null) {
        break missingId;
      }

      id = R.id.imvhelpCredit;
      AppCompatImageView imvhelpCredit = ViewBindings.findChildViewById(rootView, id);
      if (imvhelpCredit == null) {
        break missingId;
      }

      id = R.id.lyActions;
      LinearLayoutCompat lyActions = ViewBindings.findChildViewById(rootView, id);
      if (lyActions == null) {
        break missingId;
      }

      // This lookup uses the id ly_bottom_menu while the field is named lyBottomMenu, so a rename
      // of either one does not change the other.
      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      // This wraps the bottom menu's included view into its own binding before the header lookups
      // begin.
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.lyHeader;
      LinearLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.lyResumen;
      LinearLayoutCompat lyResumen = ViewBindings.findChildViewById(rootView, id);
      if (lyResumen == null) {
        break missingId;
      }

      id = R.id.lyTop;
      LinearLayoutCompat lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.lyWidgetActions;
      View lyWidgetActions = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetActions == null) {
        break missingId;
      }
      // This wraps the actions widget's included view; the credit-info widget below is handled the
      // same way.
      WidgetActionsCreditBinding binding_lyWidgetActions = WidgetActionsCreditBinding.bind(lyWidgetActions);

      id = R.id.lyWidgetCreditInfo;
      View lyWidgetCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetCreditInfo == null) {
        break missingId;
      }
      // At this point all four nested bindings exist, and only the five text views remain to be
      // checked.
      WidgetCreditCuttingInfoBinding binding_lyWidgetCreditInfo = WidgetCreditCuttingInfoBinding.bind(lyWidgetCreditInfo);

      id = R.id.tvCreditAvailable;
      AppCompatTextView tvCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAvailable == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      AppCompatTextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitDate;
      AppCompatTextView tvLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDate == null) {
        break missingId;
      }

      id = R.id.tvLimitPayMessage;
      AppCompatTextView tvLimitPayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPayMessage == null) {
        break missingId;
      }

      id = R.id.tvMountToPay;
      // This is the final check. Passing it means all twenty-three views were found and the
      // constructor receives no null.
      AppCompatTextView tvMountToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMountToPay == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      return new ActivityCreditoVencidoBinding((ConstraintLayout) rootView, btnPay, btnPayAdvance,
          btnSelectAmountPay, cvCorriente, cvCreditAvailable, cvPaymentWarning, binding_cvWhatsapp,
          imvBackCredit, imvClaroTop, imvInfoCredit, imvhelpCredit, lyActions, binding_lyBottomMenu,
          lyHeader, lyResumen, lyTop, binding_lyWidgetActions, binding_lyWidgetCreditInfo,
          tvCreditAvailable, tvCreditLimit, tvLimitDate, tvLimitPayMessage, tvMountToPay);
    }
    // Reached only by a break, with id set to the failed lookup. A missing tvLimitDate, for
    // example, yields a message ending in the full name that getResourceName returns, of the form
    // package:id/tvLimitDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
