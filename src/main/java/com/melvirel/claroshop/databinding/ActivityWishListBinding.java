/*
 * Binds the activity_wish_list layout. inflate builds the tree under a LinearLayout root, and bind
 * resolves four children into final fields, one of them the toolbar wrapped in a
 * ToolbarGeneralBinding. The two inflate overloads differ only in whether a parent supplies layout
 * parameters and receives the root. Both end in bind, which fails with an exception naming the
 * first missing id instead of leaving a field null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding over the toolbar view, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityWishListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyMain,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; addView below does that instead, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order lyMain, recyclerView, scrollView, toolbar, and the id of the first
    // absent one is what stays in id at the break. For example, a missing scrollView yields a
    // message naming scrollView, and toolbar is never searched for.
    missingId: {
      id = R.id.lyMain;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      return new ActivityWishListBinding((LinearLayout) rootView, lyMain, recyclerView, scrollView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
