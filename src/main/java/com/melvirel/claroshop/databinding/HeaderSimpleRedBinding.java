/*
 * Binds the header_simple_red layout, an AppBarLayout root holding a MaterialToolbar with id
 * header. Both inflate overloads end in bind, which casts the root, finds the header toolbar, and
 * either builds the binding or throws a NullPointerException naming the missing id.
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

public final class HeaderSimpleRedBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView; bind sets both from one cast of the root.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar header;

  private HeaderSimpleRedBinding(@NonNull AppBarLayout rootView,
      @Nullable AppBarLayout appBarLayout, @NonNull MaterialToolbar header) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSimpleRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSimpleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the AppBarLayout root comes back for bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_simple_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not an AppBarLayout throws ClassCastException at the cast, before the header
   * lookup runs.
   */
  @NonNull
  public static HeaderSimpleRedBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out with its id for the error below.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.header;
      MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new HeaderSimpleRedBinding((AppBarLayout) rootView, appBarLayout, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
