/*
 * Holds typed references to the views of the header_toolbar_simple layout: an AppBarLayout root
 * with a toolbar and an image. inflate builds the view tree and hands it to bind, which checks for
 * header and then img_home and throws a NullPointerException naming the first one absent;
 * otherwise it returns an instance whose fields are all non-null.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Representa un toolbar simple.
 */
public final class HeaderToolbarSimpleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same AppBarLayout as rootView, since bind derives both from the view it
   * receives.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final ImageView imgHome;

  private HeaderToolbarSimpleBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar header, @NonNull ImageView imgHome) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.header = header;
    this.imgHome = imgHome;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the container is always done by the explicit addView, never by the inflater, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.header_toolbar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarSimpleBinding bind(@NonNull View rootView) {
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    missingId: {
      id = R.id.header;
      Toolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      return new HeaderToolbarSimpleBinding((AppBarLayout) rootView, appBarLayout, header,
          imgHome);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
