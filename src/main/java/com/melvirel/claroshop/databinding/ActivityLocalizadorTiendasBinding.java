/*
 * Gives typed access to the views of R.layout.activity_localizador_tiendas. bind finds a
 * ViewPager2, a TabLayout and a toolbar, which it wraps as a ToolbarGeneralBinding, in that order.
 * It returns an instance only when all three exist under a LinearLayout root; inflate always ends
 * in bind.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.claroshop.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle on the views of R.layout.activity_localizador_tiendas. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityLocalizadorTiendasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * Private; bind is the only caller, so every argument is already known to be non-null.
   */
  private ActivityLocalizadorTiendasBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
          @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalizadorTiendasBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalizadorTiendasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_localizador_tiendas, parent, false);
    // Needs a non-null parent when true. Attaching happens before the lookups, so a failed bind
    // leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalizadorTiendasBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pager;
      // The assignment casts the found view to ViewPager2; a view with this id of another class
      // throws ClassCastException rather than breaking out.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is only used to build this nested binding; the constructor receives
      // the binding, not the view.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // A root that is not a LinearLayout throws ClassCastException here, even though all three
      // lookups passed.
      return new ActivityLocalizadorTiendasBinding((LinearLayout) rootView, pager, tabLayout,
          binding_toolbar);
    }
    // Example: if pager and tab_layout are found but toolbar is not, id is R.id.toolbar at the
    // break, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
