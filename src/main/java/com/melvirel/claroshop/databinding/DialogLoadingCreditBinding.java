package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.dialog_loading_credit. Once bind returns, every field is
 * non-null.
 */
public final class DialogLoadingCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvLoading;

  private DialogLoadingCreditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvLoading) {
    this.rootView = rootView;
    this.imvLoading = imvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.dialog_loading_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingCreditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imv_loading;
      ImageView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      return new DialogLoadingCreditBinding((LinearLayout) rootView, imvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
