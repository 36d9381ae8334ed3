/*
 * Binds the header_center_white layout, whose root is an AppBarLayout holding a MaterialToolbar
 * with id toolbar. Both inflate overloads end in bind, which casts the root, finds the toolbar and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class HeaderCenterWhiteBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Filled from the same cast of the root as rootView, so both fields refer to one AppBarLayout.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private HeaderCenterWhiteBinding(@NonNull AppBarLayout rootView,
      @Nullable AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCenterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCenterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the AppBarLayout root, not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_center_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the start throws ClassCastException before any lookup if the root is not an
   * AppBarLayout.
   */
  @NonNull
  public static HeaderCenterWhiteBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out with its id for the error below.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HeaderCenterWhiteBinding((AppBarLayout) rootView, appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
