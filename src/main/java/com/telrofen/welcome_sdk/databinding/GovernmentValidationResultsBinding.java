/*
 * Gives typed access to the views of the government validation results layout, whose root is a
 * ScrollView. The inflate overloads build the view tree from that layout and pass the root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * whose fields are all non-null, or throws a NullPointerException naming the first id it could not
 * find. Callers hand getRoot to the host as the screen's view and use the public fields to fill in
 * status, photo, confidence and OCR content.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

/**
 * Typed handle on the views of R.layout.onboard_sdk_fragment_government_validation_results.
 * Once bind returns, every field is non-null.
 */
public final class GovernmentValidationResultsBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the view it receives to
   * ScrollView, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout overallLayout;

  @NonNull
  public final TextView overallStatusText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView recognitionLabel;

  /**
   * A custom view type; findChildViewById is generic and its result is cast to the local's
   * declared type, so any other view class under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final PropertyViewBold confidenceView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final LinearLayout ocrContainer;

  /**
   * Private so that instances only come from bind, which has already confirmed that every argument
   * was found.
   */
  private GovernmentValidationResultsBinding(@NonNull ScrollView rootView, @NonNull ImageView statusIcon, @NonNull LinearLayout overallLayout, @NonNull TextView overallStatusText, @NonNull TextView errorText, @NonNull ImageView photoView, @NonNull TextView recognitionLabel, @NonNull PropertyViewBold confidenceView, @NonNull TextView emptyState, @NonNull LinearLayout ocrContainer) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.overallLayout = overallLayout;
    this.overallStatusText = overallStatusText;
    this.errorText = errorText;
    this.photoView = photoView;
    this.recognitionLabel = recognitionLabel;
    this.confidenceView = confidenceView;
    this.emptyState = emptyState;
    this.ocrContainer = ocrContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to a view hierarchy itself.
   */
  @NonNull
  public static GovernmentValidationResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates with the parent's layout params, without attaching (a fragment's view, a list item). */
  @NonNull
  public static GovernmentValidationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * directly with no null check.
   */
  @NonNull
  public static GovernmentValidationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_government_validation_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only the ids listed below, in this order; views in the layout without those ids are
   * ignored. The lookups search beneath rootView rather than matching rootView itself.
   */
  @NonNull
  public static GovernmentValidationResultsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing id,
    // which skips the return. Falling out of the block therefore always means a miss.
    missingId: {
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.overallLayout;
      LinearLayout overallLayout = ViewBindings.findChildViewById(rootView, id);
      if (overallLayout == null) {
        break missingId;
      }

      id = R.id.overallStatusText;
      TextView overallStatusText = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recognitionLabel;
      TextView recognitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLabel == null) {
        break missingId;
      }

      id = R.id.confidenceView;
      PropertyViewBold confidenceView = ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.ocrContainer;
      LinearLayout ocrContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocrContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so the constructor never receives a null
      // view.
      return new GovernmentValidationResultsBinding((ScrollView) rootView, statusIcon, overallLayout, overallStatusText, errorText, photoView, recognitionLabel, confidenceView, emptyState, ocrContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the first view that was absent, for example the entry for emptyState when only
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
