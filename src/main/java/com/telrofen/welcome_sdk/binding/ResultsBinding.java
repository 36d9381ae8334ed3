/*
 * Gives typed access to the views of the ID verification results layout, including two
 * LinearLayout containers and a plain divider view. inflate builds the layout and passes its root
 * to bind. bind resolves all nine required children by id in a fixed order and throws at the first
 * one missing; only then does the private constructor store them. Beyond holding these references,
 * the class keeps no state and adds no behaviour.
 */
package com.telrofen.welcome_sdk.binding;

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

/**
 * Typed handle on the views of R.layout.onboard_sdk_fragment_id_verification_results.
 * Once bind returns, every field is non-null.
 */
public final class ResultsBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ScrollView, so changing the layout's root element type makes
   * binding throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView backImage;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstSection;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView secondSection;

  @NonNull
  public final LinearLayout idLayout;

  /**
   * Only bind calls this, once all nine lookups have succeeded.
   */
  private ResultsBinding(@NonNull ScrollView rootView, @NonNull ImageView statusIcon, @NonNull TextView scoreText, @NonNull ImageView frontImage, @NonNull ImageView backImage, @NonNull View divider, @NonNull TextView firstSection, @NonNull LinearLayout photoLayout, @NonNull TextView secondSection, @NonNull LinearLayout idLayout) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.scoreText = scoreText;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.divider = divider;
    this.firstSection = firstSection;
    this.photoLayout = photoLayout;
    this.secondSection = secondSection;
    this.idLayout = idLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  /** Inflates with the parent's layout params, without attaching (a fragment's view, a list item). */
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_id_verification_results, parent, false);
    if (attachToParent) {
      // Attaching here, not via the inflater's flag, keeps root the ScrollView that bind casts;
      // with the flag set, the inflater would return the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every null check breaks to the throw after this block; a run that finds all nine views
    // returns from inside and never reaches it.
    missingId: {
      // Checked in this order: if frontImage and idLayout were both absent, the message would name
      // frontImage.
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstSection;
      TextView firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.secondSection;
      TextView secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.idLayout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      return new ResultsBinding((ScrollView) rootView, statusIcon, scoreText, frontImage, backImage, divider, firstSection, photoLayout, secondSection, idLayout);
    }
    // id was last assigned the failing lookup's id, so this gives that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
