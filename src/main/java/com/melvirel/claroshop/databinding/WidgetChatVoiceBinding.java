/*
 * Binds the voice chat layout, whose root is a LinearLayoutCompat holding a LottieAnimationView
 * and two AppCompatTextViews. inflate creates the layout and passes the root to bind; callers with
 * an existing view can call bind themselves. bind checks the three children in order and either
 * builds the binding or throws, naming the first one missing.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class WidgetChatVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A Lottie animation view from the airbnb Lottie library, found below the root like the two text
   * views.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvVoicetoText;

  private WidgetChatVoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvVoicetoText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvTimer = tvTimer;
    this.tvVoicetoText = tvVoicetoText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the inflated root, and the parent
    // serves only to build its layout params.
    View root = inflater.inflate(R.layout.widget_chat_voice, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatVoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // The order matters for error reporting: if animationView and tvTimer are both absent, only
    // animationView is named.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVoicetoText;
      AppCompatTextView tvVoicetoText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicetoText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new WidgetChatVoiceBinding((LinearLayoutCompat) rootView, animationView, tvTimer,
          tvVoicetoText);
    }
    // Reached only through a break, with id set to the missing child's id, which is converted to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
