/*
 * Wraps the view tree of the activity_ayuda_dinamica_refound_options layout in one object whose
 * public final fields point at its named views, so callers need no lookups of their own. Callers
 * either go through inflate, which builds the tree and hands its root to bind, or call bind on a
 * tree they already have. bind finds every required view in a fixed order and wraps the included
 * toolbar in its own binding. Only then does it run the private constructor, so no instance exists
 * with a field unset.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAyudaDinamicaRefoundOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as the layout's RelativeLayout
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imvHome;

  @NonNull
  public final LinearLayoutCompat lyHome;

  @NonNull
  public final ConstraintLayout lyMain;

  @NonNull
  public final LinearLayoutCompat lyStore;

  /**
   * Holds the binding built from the included toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarPlainTwolinesBinding toolbarAyudaRefoundOption;

  @NonNull
  public final TextView tvDomicilio;

  @NonNull
  public final TextView tvHome;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityAyudaDinamicaRefoundOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvContent, @NonNull ImageView imageView6,
      @NonNull ImageView imvHome, @NonNull LinearLayoutCompat lyHome,
      @NonNull ConstraintLayout lyMain, @NonNull LinearLayoutCompat lyStore,
      @NonNull ToolbarPlainTwolinesBinding toolbarAyudaRefoundOption,
      @NonNull TextView tvDomicilio, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imageView6 = imageView6;
    this.imvHome = imvHome;
    this.lyHome = lyHome;
    this.lyMain = lyMain;
    this.lyStore = lyStore;
    this.toolbarAyudaRefoundOption = toolbarAyudaRefoundOption;
    this.tvDomicilio = tvDomicilio;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaDinamicaRefoundOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaRefoundOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's own root rather than parent,
    // which bind needs, while parent still supplies layout params. With attachToParent true and
    // parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_refound_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaRefoundOptionsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cvContent;
      // findChildViewById searches the views below rootView, and the check order decides which id
      // the error names: with both imvHome and tvHome absent, the message names imvHome and tvHome
      // is never looked up.
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imvHome;
      ImageView imvHome = ViewBindings.findChildViewById(rootView, id);
      if (imvHome == null) {
        break missingId;
      }

      id = R.id.lyHome;
      LinearLayoutCompat lyHome = ViewBindings.findChildViewById(rootView, id);
      if (lyHome == null) {
        break missingId;
      }

      id = R.id.lyMain;
      ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.lyStore;
      LinearLayoutCompat lyStore = ViewBindings.findChildViewById(rootView, id);
      if (lyStore == null) {
        break missingId;
      }

      id = R.id.toolbar_ayuda_refound_option;
      View toolbarAyudaRefoundOption = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaRefoundOption == null) {
        break missingId;
      }
      // The include is wrapped only once it is known to exist, and this binding keeps just the
      // wrapper.
      ToolbarPlainTwolinesBinding binding_toolbarAyudaRefoundOption = ToolbarPlainTwolinesBinding.bind(toolbarAyudaRefoundOption);

      id = R.id.tvDomicilio;
      TextView tvDomicilio = ViewBindings.findChildViewById(rootView, id);
      if (tvDomicilio == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root passed to bind is
      // not a RelativeLayout.
      return new ActivityAyudaDinamicaRefoundOptionsBinding((RelativeLayout) rootView, cvContent,
          imageView6, imvHome, lyHome, lyMain, lyStore, binding_toolbarAyudaRefoundOption,
          tvDomicilio, tvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
