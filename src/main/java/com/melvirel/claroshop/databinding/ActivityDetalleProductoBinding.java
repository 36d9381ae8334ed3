/*
 * Binds the activity_detalle_producto layout to public final fields. The layout has a LinearLayout
 * root holding a CardView, a header bound through HeaderToolbarDetalleBuscadorBinding, a
 * ViewPager, a HorizontalProgressView and a Material TabLayout. inflate builds the tree and calls
 * bind, which checks the five ids in order. It throws a NullPointerException naming the first one
 * not found, so a returned binding has no null fields.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.utils.customviews.HorizontalProgressView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDetalleProductoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView containerTab;

  /**
   * Exposed as the header's binding, so its inner views are reached through headerToolbar instead
   * of this class.
   */
  @NonNull
  public final HeaderToolbarDetalleBuscadorBinding headerToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final HorizontalProgressView pbLoad;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityDetalleProductoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView containerTab, @NonNull HeaderToolbarDetalleBuscadorBinding headerToolbar,
      @NonNull ViewPager pager, @NonNull HorizontalProgressView pbLoad,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.containerTab = containerTab;
    this.headerToolbar = headerToolbar;
    this.pager = pager;
    this.pbLoad = pbLoad;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView call. Inflating detached first
    // keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_detalle_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleProductoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.containerTab;
      CardView containerTab = ViewBindings.findChildViewById(rootView, id);
      if (containerTab == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Wrapped before the pager, progress and tab lookups run; if any of them is missing, this
      // binding is discarded with the rest.
      HeaderToolbarDetalleBuscadorBinding binding_headerToolbar = HeaderToolbarDetalleBuscadorBinding.bind(headerToolbar);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      HorizontalProgressView pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast waits until all five views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDetalleProductoBinding((LinearLayout) rootView, containerTab,
          binding_headerToolbar, pager, pbLoad, tabLayout);
    }
    // If only tab_layout is absent, the first four checks pass and the message ends in
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
