/*
 * Binds the activity_escanear_id layout: a ConstraintLayout root with a MaterialButton, a back
 * image and a subtitle text view. Both inflate overloads end in bind. bind looks up the children
 * by id in a fixed order and throws with the first missing id. The root itself is exposed twice,
 * through getRoot and through the public lyPrincipal field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEscanearIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by searching children.
   */
  @NonNull
  public final ConstraintLayout lyPrincipal;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityEscanearIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout lyPrincipal, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.imgBack = imgBack;
    this.lyPrincipal = lyPrincipal;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscanearIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscanearIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_escanear_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscanearIdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_continuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Needs no null check because it is the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, after btn_continuar and img_back were already found.
      ConstraintLayout lyPrincipal = (ConstraintLayout) rootView;

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ActivityEscanearIdBinding((ConstraintLayout) rootView, btnContinuar, imgBack,
          lyPrincipal, tvSubtitle);
    }
    // Example: if tvSubtitle is the only missing view, id is R.id.tvSubtitle and the message ends
    // with the package's ":id/tvSubtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
