/*
 * Ties one inflated credit screen layout to typed references for its card, images, containers,
 * text views and five nested widget bindings. Both inflate overloads inflate the layout and call
 * bind. bind resolves each id under the root in a fixed order and wraps the five include roots in
 * their own bindings. The first absent id stops the process with an exception naming it, so a
 * returned instance has every reference set.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCreditoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvCreditInfo;

  /**
   * This field and lyActions, lyWidgetCreditInfo, lyWidgetCreditMessage and vLastSeen hold
   * bindings rather than views; their inner views are reached through them.
   */
  @NonNull
  public final WidgetWhatsappHelpBinding cvWhatsapp;

  @NonNull
  public final AppCompatImageView imvBackCredit;

  @NonNull
  public final ImageView imvClaroTop;

  @NonNull
  public final ImageView imvCopyText;

  @NonNull
  public final AppCompatImageView imvhelpCredit;

  @NonNull
  public final WidgetActionsCreditBinding lyActions;

  @NonNull
  public final LinearLayout lyProducto;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final WidgetCreditCuttingInfoBinding lyWidgetCreditInfo;

  @NonNull
  public final WidgetMessageCreditBinding lyWidgetCreditMessage;

  @NonNull
  public final TextView tvCreditAvailable;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvNumCredito;

  @NonNull
  public final WidgetUltimosVistosBinding vLastSeen;

  /**
   * Private, so instances come only from bind, which null-checks every argument first. The
   * argument order must match bind's call.
   */
  private ActivityCreditoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvCreditInfo, @NonNull WidgetWhatsappHelpBinding cvWhatsapp,
      @NonNull AppCompatImageView imvBackCredit, @NonNull ImageView imvClaroTop,
      @NonNull ImageView imvCopyText, @NonNull AppCompatImageView imvhelpCredit,
      @NonNull WidgetActionsCreditBinding lyActions, @NonNull LinearLayout lyProducto,
      @NonNull LinearLayout lyTop, @NonNull WidgetCreditCuttingInfoBinding lyWidgetCreditInfo,
      @NonNull WidgetMessageCreditBinding lyWidgetCreditMessage,
      @NonNull TextView tvCreditAvailable, @NonNull TextView tvCreditLimit,
      @NonNull TextView tvNumCredito, @NonNull WidgetUltimosVistosBinding vLastSeen) {
    this.rootView = rootView;
    this.cvCreditInfo = cvCreditInfo;
    this.cvWhatsapp = cvWhatsapp;
    this.imvBackCredit = imvBackCredit;
    this.imvClaroTop = imvClaroTop;
    this.imvCopyText = imvCopyText;
    this.imvhelpCredit = imvhelpCredit;
    this.lyActions = lyActions;
    this.lyProducto = lyProducto;
    this.lyTop = lyTop;
    this.lyWidgetCreditInfo = lyWidgetCreditInfo;
    this.lyWidgetCreditMessage = lyWidgetCreditMessage;
    this.tvCreditAvailable = tvCreditAvailable;
    this.tvCreditLimit = tvCreditLimit;
    this.tvNumCredito = tvNumCredito;
    this.vLastSeen = vLastSeen;
  }

  /**
   * Narrows the return type to FrameLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root itself is returned; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_credito, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The id variable is updated before each lookup so that a break leaves the failing id in it.
    // For example, if imvClaroTop is absent, cvCreditInfo, cvWhatsapp and imvBackCredit have
    // already been found, and cvWhatsapp has already been bound. The message then names
    // imvClaroTop.
    missingId: {
      id = R.id.cvCreditInfo;
      MaterialCardView cvCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCreditInfo == null) {
        break missingId;
      }

      id = R.id.cvWhatsapp;
      // Found as a plain View because it is handed to a nested binding instead of being stored
      // directly.
      View cvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatsapp == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null. The same
      // pattern repeats for lyActions, lyWidgetCreditInfo, lyWidgetCreditMessage and vLastSeen.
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

      id = R.id.imvCopyText;
      ImageView imvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyText == null) {
        break missingId;
      }

      id = R.id.imvhelpCredit;
      AppCompatImageView imvhelpCredit = ViewBindings.findChildViewById(rootView, id);
      if (imvhelpCredit == null) {
        break missingId;
      }

      id = R.id.lyActions;
      View lyActions = ViewBindings.findChildViewById(rootView, id);
      if (lyActions == null) {
        break missingId;
      }
      WidgetActionsCreditBinding binding_lyActions = WidgetActionsCreditBinding.bind(lyActions);

      id = R.id.lyProducto;
      LinearLayout lyProducto = ViewBindings.findChildViewById(rootView, id);
      if (lyProducto == null) {
        break missingId;
      }

      id = R.id.lyTop;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.lyWidgetCreditInfo;
      View lyWidgetCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetCreditInfo == null) {
        break missingId;
      }
      WidgetCreditCuttingInfoBinding binding_lyWidgetCreditInfo = WidgetCreditCuttingInfoBinding.bind(lyWidgetCreditInfo);

      id = R.id.lyWidgetCreditMessage;
      View lyWidgetCreditMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetCreditMessage == null) {
        break missingId;
      }
      WidgetMessageCreditBinding binding_lyWidgetCreditMessage = WidgetMessageCreditBinding.bind(lyWidgetCreditMessage);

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

      id = R.id.vLastSeen;
      View vLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (vLastSeen == null) {
        break missingId;
      }
      WidgetUltimosVistosBinding binding_vLastSeen = WidgetUltimosVistosBinding.bind(vLastSeen);

      // Runs only when every lookup succeeded. A root that is not a FrameLayout fails this cast
      // after all ids were found.
      return new ActivityCreditoBinding((FrameLayout) rootView, cvCreditInfo, binding_cvWhatsapp,
          imvBackCredit, imvClaroTop, imvCopyText, imvhelpCredit, binding_lyActions, lyProducto,
          lyTop, binding_lyWidgetCreditInfo, binding_lyWidgetCreditMessage, tvCreditAvailable,
          tvCreditLimit, tvNumCredito, binding_vLastSeen);
    }
    // Reached only by a break. getResourceName gives the "package:type/entry" name of the id left
    // in the variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
