/*
 * Binds R.layout.onboard_sdk_approve, whose root must be a LinearLayout, to five typed child
 * views: two images, a container, a text and a button. The inflate overloads inflate the layout,
 * attach it only on request, and pass the root to bind. bind resolves the children in declaration
 * order and throws on the first one that is absent, so a returned binding has every field set.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_approve.
 * Once bind returns, every field is non-null.
 */
public final class ApproveBinding implements ViewBinding {
  /**
   * Not public, so the root is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final IncodeButton closeButton;

  /**
   * Reached only from bind, once all five views are non-null.
   */
  private ApproveBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull LinearLayout statusContainer, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull IncodeButton closeButton) {
    this.rootView = rootView;
    this.photo = photo;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_approve, parent, false);
    // Attaching after inflation, not during it, keeps the returned root equal to the layout root.
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared throw. For
    // example, a missing statusIcon leaves id at R.id.statusIcon, and statusText and closeButton
    // are never looked up.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      IncodeButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ApproveBinding((LinearLayout) rootView, photo, statusContainer, statusIcon, statusText, closeButton);
    }
    // The resource name for id makes the message point at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
