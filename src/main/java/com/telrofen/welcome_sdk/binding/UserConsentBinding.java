/*
 * Binds the consent screen layout to typed fields: a title text, a content text, a consent
 * checkbox, and confirm and cancel buttons. Both inflate overloads inflate the layout detached,
 * attach it if asked, and then call bind. bind looks up the five children in that order and throws
 * on the first one it cannot find, so the constructor never sees a null view. The binding keeps no
 * state beyond these references; reading the checkbox or handling the buttons is up to the caller.
 */
package com.telrofen.welcome_sdk.binding;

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
 * Typed handle on the views of R.layout.onboard_sdk_user_consent.
 * Once bind returns, every field is non-null.
 */
public final class UserConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CheckBox consentCheckbox;

  @NonNull
  public final IncodeButton confirmButton;

  @NonNull
  public final IncodeButton cancelButton;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private UserConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull CheckBox consentCheckbox, @NonNull IncodeButton confirmButton, @NonNull IncodeButton cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.consentCheckbox = consentCheckbox;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_user_consent, parent, false);
    // With this flag true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserConsentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a break carries the failing id to the throw. For example, a
    // missing checkbox stops here with id at R.id.consentCheckbox; confirmButton and cancelButton
    // are then never looked up, and the message names the checkbox.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.consentCheckbox;
      CheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      IncodeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      IncodeButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new UserConsentBinding((LinearLayout) rootView, titleText, contentText, consentCheckbox, confirmButton, cancelButton);
    }
    // getResourceName turns the numeric id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
