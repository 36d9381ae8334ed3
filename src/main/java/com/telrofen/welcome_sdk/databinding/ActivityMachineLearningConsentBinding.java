/*
 * Gives typed access to the three views of the consent layout. inflate creates the layout and
 * passes its root to bind, which looks up each child view by id and returns a binding only when
 * all three exist. A missing id stops the lookups and is named in a NullPointerException, and the
 * root must be a LinearLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_activity_machine_learning_consent.
 * Once bind returns, every field is non-null.
 */
public final class ActivityMachineLearningConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final CheckBox consentCheckbox;

  @NonNull
  public final IncodeButton submitButton;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ActivityMachineLearningConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView consentText, @NonNull CheckBox consentCheckbox, @NonNull IncodeButton submitButton) {
    this.rootView = rootView;
    this.consentText = consentText;
    this.consentCheckbox = consentCheckbox;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineLearningConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineLearningConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_machine_learning_consent, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineLearningConsentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.consentText;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.consentCheckbox;
      // The lookup's generic result is cast to CheckBox here, so a view of a different class under
      // this id throws ClassCastException rather than breaking out.
      CheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.submitButton;
      IncodeButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another view
      // type.
      return new ActivityMachineLearningConsentBinding((LinearLayout) rootView, consentText, consentCheckbox, submitButton);
    }
    // Only the first missing id is named, since the block is left at the first lookup that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
