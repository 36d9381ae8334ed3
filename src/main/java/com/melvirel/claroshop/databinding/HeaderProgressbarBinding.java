/*
 * Binds the header_progressbar layout: an AppBarLayout root containing a ProgressBar with id
 * determinateBar and a MaterialToolbar with id toolbar. Both inflate overloads hand the inflated
 * root to bind, which casts it and looks up the two children in that order. It builds the binding
 * only when both exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class HeaderProgressbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Set from the same cast as rootView in bind, so both fields point at one AppBarLayout.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private HeaderProgressbarBinding(@NonNull AppBarLayout rootView,
      @Nullable AppBarLayout appBarLayout, @NonNull ProgressBar determinateBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.determinateBar = determinateBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root and not the parent. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.header_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * determinateBar is checked before toolbar, so if both are missing the error names
   * determinateBar. A root that is not an AppBarLayout fails at the opening cast instead.
   */
  @NonNull
  public static HeaderProgressbarBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out with its id for the error below.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.determinateBar;
      ProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HeaderProgressbarBinding((AppBarLayout) rootView, appBarLayout, determinateBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
