/*
 * Gives typed access to the views of one layout. inflate creates the layout and passes its root to
 * bind, which looks up ten child views by id in a fixed order and returns a binding only when all
 * of them are found. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException, so a binding never exists with a missing view. The root itself must be a
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_activity_referred_to_executive.
 * Once bind returns, every field is non-null.
 */
public final class ActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as the ConstraintLayout it was
   * cast to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final ImageView frontCard;

  @NonNull
  public final ImageView frontStatusIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView backCard;

  @NonNull
  public final ImageView backStatusIcon;

  @NonNull
  public final TextView backStatusText;

  @NonNull
  public final IncodeButton confirmButton;

  /**
   * Private, so bind is the only way to create a binding, and that is what keeps every field
   * non-null.
   */
  private ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText, @NonNull FrameLayout frameLayout, @NonNull LinearLayout frontLayout, @NonNull ImageView frontCard, @NonNull ImageView frontStatusIcon, @NonNull LinearLayout backLayout, @NonNull ImageView backCard, @NonNull ImageView backStatusIcon, @NonNull TextView backStatusText, @NonNull IncodeButton confirmButton) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.frameLayout = frameLayout;
    this.frontLayout = frontLayout;
    this.frontCard = frontCard;
    this.frontStatusIcon = frontStatusIcon;
    this.backLayout = backLayout;
    this.backCard = backCard;
    this.backStatusIcon = backStatusIcon;
    this.backStatusText = backStatusText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_referred_to_executive, parent, false);
    // Attaching needs a non-null parent; if attachToParent is true and parent is null, this
    // addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so when the block is left by break, id still names the view that
    // was missing.
    missingId: {
      id = R.id.statusText;
      // findChildViewById searches the views under the root. Its generic result is cast to
      // TextView on assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.frontCard;
      ImageView frontCard = ViewBindings.findChildViewById(rootView, id);
      if (frontCard == null) {
        break missingId;
      }

      id = R.id.frontStatusIcon;
      ImageView frontStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (frontStatusIcon == null) {
        break missingId;
      }

      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.backCard;
      ImageView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.backStatusIcon;
      ImageView backStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (backStatusIcon == null) {
        break missingId;
      }

      id = R.id.backStatusText;
      TextView backStatusText = ViewBindings.findChildViewById(rootView, id);
      if (backStatusText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // The button uses the SDK's own view class, so the layout must declare that class for this
      // id.
      IncodeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityBinding((ConstraintLayout) rootView, statusText, frameLayout, frontLayout, frontCard, frontStatusIcon, backLayout, backCard, backStatusIcon, backStatusText, confirmButton);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
