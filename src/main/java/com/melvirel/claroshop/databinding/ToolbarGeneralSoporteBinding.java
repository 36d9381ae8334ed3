/*
 * Binds a layout whose root is a Toolbar to typed references for its back image, its support image
 * and its title text. Callers either inflate the layout with one of the two inflate overloads or
 * hand an already inflated root to bind. Both paths end in bind, which looks up each child by ID
 * and stops at the first one that is missing. The root Toolbar is held twice: once as the private
 * root returned by getRoot, and once as the public toolbar field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ToolbarGeneralSoporteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSoporte;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ToolbarGeneralSoporteBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSoporte, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSoporte = imgSoporte;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralSoporteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralSoporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added to parent only by addView below;
    // passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.toolbar_general_soporte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralSoporteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child not found; the order is img_back, then imgSoporte, then tv_title.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSoporte;
      ImageView imgSoporte = ViewBindings.findChildViewById(rootView, id);
      if (imgSoporte == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused as the toolbar; a root that is not a
      // Toolbar raises ClassCastException instead of the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarGeneralSoporteBinding((Toolbar) rootView, imgBack, imgSoporte, toolbar,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, for example ending in id/tv_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
