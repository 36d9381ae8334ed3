/*
 * Gives typed access to the six views of the activity_solicitud_credito_success layout, among them
 * a Lottie animation view and a Material button. inflate builds the layout and passes the root to
 * bind, which checks each child by ID in order. If a child is missing, bind throws a
 * NullPointerException naming the first one. Otherwise it builds the binding around the root cast
 * to RelativeLayout.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySolicitudCreditoSuccessBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view from the Lottie library; this class only holds the reference and never starts or
   * configures the animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialTextView tvNotInterest;

  @NonNull
  public final AppCompatTextView tvNoteMessageBottom;

  @NonNull
  public final AppCompatTextView tvTimeValidate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySolicitudCreditoSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnShare,
      @NonNull MaterialTextView tvNotInterest, @NonNull AppCompatTextView tvNoteMessageBottom,
      @NonNull AppCompatTextView tvTimeValidate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnShare = btnShare;
    this.tvNotInterest = tvNotInterest;
    this.tvNoteMessageBottom = tvNoteMessageBottom;
    this.tvTimeValidate = tvTimeValidate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitudCreditoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitudCreditoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root; attaching is done by hand, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_solicitud_credito_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitudCreditoSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // On any break, id still holds the ID that failed; for example, it is R.id.btnShare if the
    // animation view was found but the button was not.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvNotInterest;
      MaterialTextView tvNotInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInterest == null) {
        break missingId;
      }

      id = R.id.tvNoteMessageBottom;
      AppCompatTextView tvNoteMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteMessageBottom == null) {
        break missingId;
      }

      id = R.id.tvTimeValidate;
      AppCompatTextView tvTimeValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValidate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; a root of another type throws
      // ClassCastException at the cast.
      return new ActivitySolicitudCreditoSuccessBinding((RelativeLayout) rootView, animationView,
          btnShare, tvNotInterest, tvNoteMessageBottom, tvTimeValidate, tvTitle);
    }
    // Builds the error message from the full resource name of the missing ID instead of its bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
