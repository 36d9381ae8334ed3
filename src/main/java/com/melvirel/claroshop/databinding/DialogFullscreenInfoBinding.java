/*
 * Gives typed access to the views of R.layout.dialog_fullscreen_info. bind looks up one
 * MaterialButton and two TextViews in a fixed order and wraps them with the LinearLayout root. The
 * first missing id ends the lookups with a NullPointerException, and the inflate overloads reach
 * the same result through bind.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle on the views of R.layout.dialog_fullscreen_info. Once bind returns, every field is
 * non-null.
 */
public final class DialogFullscreenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final TextView tvFolioUser;

  @NonNull
  public final TextView tvTimeValidate;

  /**
   * Called only from bind, after each lookup has returned non-null.
   */
  private DialogFullscreenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnHome, @NonNull TextView tvFolioUser,
          @NonNull TextView tvTimeValidate) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.tvFolioUser = tvFolioUser;
    this.tvTimeValidate = tvTimeValidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is returned detached: the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.dialog_fullscreen_info, parent, false);
    // A true flag needs a non-null parent. The root is added before bind, so a missing child
    // leaves it attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnHome;
      // The view is cast to MaterialButton on assignment, so a view with this id of another class
      // throws ClassCastException, not the NullPointerException below.
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.tv_folio_user;
      TextView tvFolioUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFolioUser == null) {
        break missingId;
      }

      id = R.id.tvTimeValidate;
      TextView tvTimeValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValidate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogFullscreenInfoBinding((LinearLayout) rootView, btnHome, tvFolioUser,
          tvTimeValidate);
    }
    // Example: if btnHome is found but tv_folio_user is not, id holds R.id.tv_folio_user here and
    // tvTimeValidate is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
