/*
 * Binds the header_simple_activity layout, whose root is an androidx Toolbar containing a back
 * ImageView and a title TextView. Both inflate overloads pass the inflated root to bind, which
 * finds img_back and tv_title and throws a NullPointerException naming the first one missing.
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

public final class HeaderSimpleActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * The layout root itself. bind fills this field and rootView from the same cast, so both refer
   * to one Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private HeaderSimpleActivityBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSimpleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSimpleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached by the inflater so that bind gets the Toolbar root. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.header_simple_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSimpleActivityBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a Toolbar passes the
      // img_back check and then fails here with ClassCastException. No id lookup is needed,
      // because the root is the toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderSimpleActivityBinding((Toolbar) rootView, imgBack, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
