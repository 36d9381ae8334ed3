/*
 * Wraps the header_toolbar_historial_ultimo_visto layout, whose root is an AppBarLayout holding
 * one required MaterialToolbar. The inflate overloads create the root, optionally add it to a
 * parent, and call bind. With only one child to check, bind throws directly on a miss instead of
 * breaking out of a labeled block.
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

public final class HeaderToolbarHistorialUltimoVistoBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private HeaderToolbarHistorialUltimoVistoBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar) {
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
  public static HeaderToolbarHistorialUltimoVistoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarHistorialUltimoVistoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_toolbar_historial_ultimo_visto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarHistorialUltimoVistoBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type fails with ClassCastException before the
    // toolbar is checked.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    // A view with ID toolbar that is not a MaterialToolbar causes a ClassCastException on this
    // assignment instead of a null result.
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // Uses R.id.toolbar directly, since there is no other ID that could have failed. The
      // resulting message ends in "id/toolbar".
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HeaderToolbarHistorialUltimoVistoBinding((AppBarLayout) rootView, appBarLayout,
        toolbar);
  }
}
