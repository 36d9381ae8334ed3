/*
 * Binds a layout whose root is a Toolbar to its single required image child. Both inflate
 * overloads and bind lead to the same constructor. bind finds the image by ID and reuses the root
 * as the toolbarSears field, so getRoot and toolbarSears return the same object.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ToolbarLogoBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgSears;

  @NonNull
  public final Toolbar toolbarSears;

  private ToolbarLogoBackBinding(@NonNull Toolbar rootView, @NonNull ImageView imgSears,
      @NonNull Toolbar toolbarSears) {
    this.rootView = rootView;
    this.imgSears = imgSears;
    this.toolbarSears = toolbarSears;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogoBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_logo_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogoBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is passed directly and copied into id only inside the failure branch, which is the
      // only path that reads id.
      ImageView imgSears = ViewBindings.findChildViewById(rootView, R.id.img_sears);
      if (imgSears == null) {
        id = R.id.img_sears;
        break missingId;
      }

      // The root doubles as the toolbar field; a root of another type throws ClassCastException
      // here.
      Toolbar toolbarSears = (Toolbar) rootView;

      return new ToolbarLogoBackBinding((Toolbar) rootView, imgSears, toolbarSears);
    }
    // getResourceName expands the stored ID, here always img_sears, into package:id/img_sears for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
