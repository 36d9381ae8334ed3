/*
 * Binds the two views of a LinearLayout-rooted layout, an image and an inner linear layout, into
 * final fields. Both inflate overloads lead to bind. Bind finds each id under the root and returns
 * only when both exist; otherwise it throws an exception naming the missing one.
 */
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

public final class ActivityCreditoValidateStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout lyLoading;

  private ActivityCreditoValidateStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGift, @NonNull LinearLayout lyLoading) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.lyLoading = lyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoValidateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditoValidateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The root is attached by hand afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_credito_validate_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoValidateStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // img_gift is checked before ly_loading, so if both are absent the error names img_gift.
      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though both
      // children were found.
      return new ActivityCreditoValidateStatusBinding((LinearLayout) rootView, imgGift, lyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
