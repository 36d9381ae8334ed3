/*
 * Wraps the ly_bottom_menu layout, whose root is itself a BottomNavigationView, so the binding has
 * no children to look up. The root is exposed both through getRoot and through bottomNavView. Both
 * inflate overloads end in bind, which only null-checks and casts.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LyBottomMenuBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  private LyBottomMenuBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bottomNavView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyBottomMenuBinding bind(@NonNull View rootView) {
    // The one guard here: a null view throws NullPointerException with the message rootView, since
    // there is no id lookup to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BottomNavigationView bottomNavView = (BottomNavigationView) rootView;

    // Passes the same cast view twice, so getRoot and bottomNavView always return the same object.
    // A root that is not a BottomNavigationView throws ClassCastException at the cast above.
    return new LyBottomMenuBinding(bottomNavView, bottomNavView);
  }
}
