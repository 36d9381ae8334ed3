package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.dialog_loading_home. Once bind returns, every field is
 * non-null.
 */
public final class DialogLoadingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.dialog_loading_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingHomeBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root type throws ClassCastException.
    return new DialogLoadingHomeBinding((LinearLayout) rootView);
  }
}
