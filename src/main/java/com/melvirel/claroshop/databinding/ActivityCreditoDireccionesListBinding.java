/*
 * Ties one inflated address list layout to references for a container, a nested scroll view, a
 * RecyclerView and a nested header binding. inflate creates the layout and passes its root to
 * bind. bind looks up the four ids in order and throws on the first one absent, so a returned
 * instance has all references set.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityCreditoDireccionesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lyNewAddress;

  @NonNull
  public final NestedScrollView ncvScroll;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Holds a nested binding, so the header's own views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarDirList;

  private ActivityCreditoDireccionesListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lyNewAddress, @NonNull NestedScrollView ncvScroll,
      @NonNull RecyclerView rvAddress, @NonNull HeaderCenterWhiteBinding toolbarDirList) {
    this.rootView = rootView;
    this.lyNewAddress = lyNewAddress;
    this.ncvScroll = ncvScroll;
    this.rvAddress = rvAddress;
    this.toolbarDirList = toolbarDirList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoDireccionesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater itself never attaches, so it returns the layout root.
   */
  @NonNull
  public static ActivityCreditoDireccionesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credito_direcciones_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoDireccionesListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // On a break, id keeps the failed lookup. For example, a layout lacking rvAddress finds
    // lyNewAddress and ncvScroll, then reports rvAddress, and toolbar_dir_list is never looked up.
    missingId: {
      id = R.id.lyNewAddress;
      LinearLayoutCompat lyNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyNewAddress == null) {
        break missingId;
      }

      id = R.id.ncvScroll;
      NestedScrollView ncvScroll = ViewBindings.findChildViewById(rootView, id);
      if (ncvScroll == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.toolbar_dir_list;
      View toolbarDirList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDirList == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarDirList = HeaderCenterWhiteBinding.bind(toolbarDirList);

      // Reached only when all four lookups succeeded. The cast fails if the root is not a
      // LinearLayoutCompat.
      return new ActivityCreditoDireccionesListBinding((LinearLayoutCompat) rootView, lyNewAddress,
          ncvScroll, rvAddress, binding_toolbarDirList);
    }
    // Reached only through a break. The resource name of the id left in the variable goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
