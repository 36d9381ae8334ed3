/*
 * Binds the custom_snackview_layout, whose root is a LinearLayoutCompat holding two
 * MaterialCardViews, an ImageView and two AppCompatTextViews. The two inflate overloads build the
 * tree and hand its root to bind, which can also take a view inflated elsewhere. bind requires all
 * five children and checks them in a fixed order, and it throws on the first one missing instead
 * of returning a partial binding. Each field then gives direct access to one of those views.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomSnackviewLayoutBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayoutCompat only when the object is built, not at the start of
   * bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvSuccess;

  @NonNull
  public final MaterialCardView cvWarning;

  @NonNull
  public final ImageView imvCustoSnack;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageWarning;

  private CustomSnackviewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvSuccess, @NonNull MaterialCardView cvWarning,
      @NonNull ImageView imvCustoSnack, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageWarning) {
    this.rootView = rootView;
    this.cvSuccess = cvSuccess;
    this.cvWarning = cvWarning;
    this.imvCustoSnack = imvCustoSnack;
    this.tvMessage = tvMessage;
    this.tvMessageWarning = tvMessageWarning;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params, and addView does the
    // attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_snackview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is cvSuccess, cvWarning, imvCustoSnack, tvMessage, tvMessageWarning; a
      // layout missing both text views reports only tvMessage, because the break happens at the
      // first null.
      id = R.id.cvSuccess;
      MaterialCardView cvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cvSuccess == null) {
        break missingId;
      }

      id = R.id.cvWarning;
      MaterialCardView cvWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvWarning == null) {
        break missingId;
      }

      id = R.id.imvCustoSnack;
      // findChildViewById takes its type from the assignment, so a view with this id that is not
      // an ImageView fails with a ClassCastException here, not with the missing-view error.
      ImageView imvCustoSnack = ViewBindings.findChildViewById(rootView, id);
      if (imvCustoSnack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageWarning;
      AppCompatTextView tvMessageWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageWarning == null) {
        break missingId;
      }

      // The root cast comes after every lookup has succeeded, so a root that is not a
      // LinearLayoutCompat but has all five children fails here with a ClassCastException.
      return new CustomSnackviewLayoutBinding((LinearLayoutCompat) rootView, cvSuccess, cvWarning,
          imvCustoSnack, tvMessage, tvMessageWarning);
    }
    // The id left by the break names the missing view, for example
    // com.melvirel.claroshop:id/cvWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
