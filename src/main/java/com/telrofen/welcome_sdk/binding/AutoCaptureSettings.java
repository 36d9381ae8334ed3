/*
 * Binds the R.layout.onboard_sdk_activity_face_match tree, whose root must be a ConstraintLayout,
 * to eighteen typed child views. These include image slots with matching missing-image texts, a
 * processing group with a progress bar, and result and liveness areas. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and finish in
 * bind. bind resolves the children in field order and stops at the first absent one, throwing a
 * NullPointerException that names it. A binding is returned only when all eighteen were found.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

/**
 * Typed handle on the views of R.layout.onboard_sdk_activity_face_match.
 * Once bind returns, every field is non-null.
 */
public final class AutoCaptureSettings implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the root this layout must have. getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ImageView submitOnlyResultIcon;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final ImageView idFaceImage;

  @NonNull
  public final TextView idFaceMissingView;

  @NonNull
  public final FrameLayout rightImageContainer;

  @NonNull
  public final ImageView selfieImage;

  @NonNull
  public final TextView selfieMissingView;

  @NonNull
  public final LinearLayout processingView;

  @NonNull
  public final ProgressBar processingIndicator;

  @NonNull
  public final TextView processingTitle;

  @NonNull
  public final LinearLayout resultBackground;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView matchFlag;

  @NonNull
  public final LinearLayout livenessBackground;

  @NonNull
  public final TextView livenessText;

  /**
   * Private, and called only by bind after all eighteen lookups succeed. The parameters are
   * positional, and many share the TextView or ImageView type, so the order must match the field
   * assignments.
   */
  private AutoCaptureSettings(@NonNull ConstraintLayout rootView, @NonNull TextView headerView, @NonNull ImageView submitOnlyResultIcon, @NonNull LinearLayout contentView, @NonNull FrameLayout leftImageContainer, @NonNull ImageView idFaceImage, @NonNull TextView idFaceMissingView, @NonNull FrameLayout rightImageContainer, @NonNull ImageView selfieImage, @NonNull TextView selfieMissingView, @NonNull LinearLayout processingView, @NonNull ProgressBar processingIndicator, @NonNull TextView processingTitle, @NonNull LinearLayout resultBackground, @NonNull ImageView resultIcon, @NonNull TextView resultText, @NonNull TextView matchFlag, @NonNull LinearLayout livenessBackground, @NonNull TextView livenessText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.submitOnlyResultIcon = submitOnlyResultIcon;
    this.contentView = contentView;
    this.leftImageContainer = leftImageContainer;
    this.idFaceImage = idFaceImage;
    this.idFaceMissingView = idFaceMissingView;
    this.rightImageContainer = rightImageContainer;
    this.selfieImage = selfieImage;
    this.selfieMissingView = selfieMissingView;
    this.processingView = processingView;
    this.processingIndicator = processingIndicator;
    this.processingTitle = processingTitle;
    this.resultBackground = resultBackground;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.matchFlag = matchFlag;
    this.livenessBackground = livenessBackground;
    this.livenessText = livenessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is inflated without container layout
   * params.
   */
  @NonNull
  public static AutoCaptureSettings inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCaptureSettings inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_face_match, parent, false);
    // Only this branch attaches the root, and it needs a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCaptureSettings bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null check breaks to the throw after this block, and only the final return exits
    // normally. The first missing view ends the search, so at most one id is reported per call.
    missingId: {
      // findChildViewById searches below the root, so children nested inside containers, such as
      // idFaceImage, are still found even though they are not direct children.
      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.submitOnlyResultIcon;
      ImageView submitOnlyResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitOnlyResultIcon == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.leftImageContainer;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.idFaceImage;
      ImageView idFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (idFaceImage == null) {
        break missingId;
      }

      id = R.id.idFaceMissingView;
      TextView idFaceMissingView = ViewBindings.findChildViewById(rootView, id);
      if (idFaceMissingView == null) {
        break missingId;
      }

      id = R.id.rightImageContainer;
      FrameLayout rightImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightImageContainer == null) {
        break missingId;
      }

      id = R.id.selfieImage;
      ImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      id = R.id.selfieMissingView;
      TextView selfieMissingView = ViewBindings.findChildViewById(rootView, id);
      if (selfieMissingView == null) {
        break missingId;
      }

      id = R.id.processingView;
      LinearLayout processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      // The assignment casts to ProgressBar, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      id = R.id.processingIndicator;
      ProgressBar processingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processingIndicator == null) {
        break missingId;
      }

      id = R.id.processingTitle;
      TextView processingTitle = ViewBindings.findChildViewById(rootView, id);
      if (processingTitle == null) {
        break missingId;
      }

      id = R.id.resultBackground;
      LinearLayout resultBackground = ViewBindings.findChildViewById(rootView, id);
      if (resultBackground == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.matchFlag;
      TextView matchFlag = ViewBindings.findChildViewById(rootView, id);
      if (matchFlag == null) {
        break missingId;
      }

      id = R.id.livenessBackground;
      LinearLayout livenessBackground = ViewBindings.findChildViewById(rootView, id);
      if (livenessBackground == null) {
        break missingId;
      }

      // If this last lookup fails, all seventeen earlier views were found, and the exception names
      // livenessText alone.
      id = R.id.livenessText;
      TextView livenessText = ViewBindings.findChildViewById(rootView, id);
      if (livenessText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child lookup has
      // already succeeded.
      return new AutoCaptureSettings((ConstraintLayout) rootView, headerView, submitOnlyResultIcon, contentView, leftImageContainer, idFaceImage, idFaceMissingView, rightImageContainer, selfieImage, selfieMissingView, processingView, processingIndicator, processingTitle, resultBackground, resultIcon, resultText, matchFlag, livenessBackground, livenessText);
    }
    // id holds the view whose lookup failed, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
