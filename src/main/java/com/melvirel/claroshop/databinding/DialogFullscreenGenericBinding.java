/*
 * Binds the dialog_fullscreen_generic layout's four required descendants to final fields under a
 * RelativeLayout root: a MaterialButton, an image view and two text views. The inflate overloads
 * build the tree and pass its root to bind. bind checks each id in order and either builds the
 * instance or throws, naming the first absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFullscreenGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final AppCompatImageView imvShowAction;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances and all four fields are non-null.
   */
  private DialogFullscreenGenericBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnHome, @NonNull AppCompatImageView imvShowAction,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.imvShowAction = imvShowAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout's own root with layout params
    // suited to parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fullscreen_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenGenericBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // Check order is btnHome, imvShowAction, tvSubtitle, tvTitle; if only tvTitle is absent, the
    // three earlier lookups succeed and the message names tvTitle.
    missingId: {
      id = R.id.btnHome;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.imvShowAction;
      AppCompatImageView imvShowAction = ViewBindings.findChildViewById(rootView, id);
      if (imvShowAction == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be one; otherwise
      // ClassCastException is thrown here.
      return new DialogFullscreenGenericBinding((RelativeLayout) rootView, btnHome, imvShowAction,
          tvSubtitle, tvTitle);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
