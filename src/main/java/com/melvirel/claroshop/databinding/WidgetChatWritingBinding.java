/*
 * Binds the writing-indicator layout, a MaterialCardView root holding one LottieAnimationView.
 * inflate creates the layout and passes the root to bind. bind finds the animation view below the
 * root and builds the immutable binding, or throws a NullPointerException naming the id if the
 * view is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetChatWritingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private WidgetChatWritingBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_chat_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatWritingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws a ClassCastException instead of
      // the missing-view exception.
      return new WidgetChatWritingBinding((MaterialCardView) rootView, animationView);
    }
    // id still holds the animationView id, the only one checked, and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
