/*
 * Binds the toolbar_general_sears layout, a Toolbar root holding two ImageViews, imgClose and
 * imgSears, found by id. The root is also exposed as toolbarSears, the same object getRoot
 * returns. inflate builds the tree and hands it to bind, or bind wraps an existing tree. If either
 * image is missing, bind throws a NullPointerException naming the first id not found.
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

public final class ToolbarGeneralSearsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSears;

  @NonNull
  public final Toolbar toolbarSears;

  private ToolbarGeneralSearsBinding(@NonNull Toolbar rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgSears, @NonNull Toolbar toolbarSears) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgSears = imgSears;
    this.toolbarSears = toolbarSears;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralSearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralSearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the Toolbar root bind needs. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_general_sears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralSearsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run img_close then img_sears. If img_close is found but img_sears is not, id ends
      // as R.id.img_sears and the message names it.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_sears;
      ImageView imgSears = ViewBindings.findChildViewById(rootView, id);
      if (imgSears == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a non-Toolbar root fails with a ClassCastException
      // only once both images have been found.
      Toolbar toolbarSears = (Toolbar) rootView;

      return new ToolbarGeneralSearsBinding((Toolbar) rootView, imgClose, imgSears, toolbarSears);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
