package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_dialog_recog_data.
 * Once bind returns, every field is non-null.
 */
public final class RecogDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spoofConfidenceView;

  @NonNull
  public final TextView blurrinessView;

  @NonNull
  public final TextView brightnessView;

  @NonNull
  public final IncodeButton closeButton;

  private RecogDataBinding(@NonNull LinearLayout rootView, @NonNull TextView spoofConfidenceView, @NonNull TextView blurrinessView, @NonNull TextView brightnessView, @NonNull IncodeButton closeButton) {
    this.rootView = rootView;
    this.spoofConfidenceView = spoofConfidenceView;
    this.blurrinessView = blurrinessView;
    this.brightnessView = brightnessView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The root view, as {@link #getRoot()}. */
  @NonNull
  public LinearLayout root() {
    return rootView;
  }

  @NonNull
  public static RecogDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates with the parent's layout params, without attaching (a fragment's view, a list item). */
  @NonNull
  public static RecogDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static RecogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecogDataBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.spoofConfidenceView;
      TextView spoofConfidenceView = ViewBindings.findChildViewById(rootView, id);
      if (spoofConfidenceView == null) {
        break missingId;
      }

      id = R.id.blurrinessView;
      TextView blurrinessView = ViewBindings.findChildViewById(rootView, id);
      if (blurrinessView == null) {
        break missingId;
      }

      id = R.id.brightnessView;
      TextView brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      IncodeButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new RecogDataBinding((LinearLayout) rootView, spoofConfidenceView, blurrinessView, brightnessView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
