/*
 * Wraps the header_toolbar_buscador_mega_menu layout, whose root is a ConstraintLayout. The
 * inflate overloads create that root, optionally add it to a parent, and call bind. bind checks
 * three child views, stopping at the first missing one with a NullPointerException that names its
 * ID, and then builds the instance. The root is exposed twice: through getRoot and through the
 * containerDropdown field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class HeaderToolbarBuscadorMegaMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDropdownCleanSelection;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout containerDropdown;

  @NonNull
  public final LinearLayout linearLayoutDropdown;

  @NonNull
  public final RecyclerView recyclerViewCategoriesDropdown;

  private HeaderToolbarBuscadorMegaMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDropdownCleanSelection, @NonNull ConstraintLayout containerDropdown,
      @NonNull LinearLayout linearLayoutDropdown,
      @NonNull RecyclerView recyclerViewCategoriesDropdown) {
    this.rootView = rootView;
    this.buttonDropdownCleanSelection = buttonDropdownCleanSelection;
    this.containerDropdown = containerDropdown;
    this.linearLayoutDropdown = linearLayoutDropdown;
    this.recyclerViewCategoriesDropdown = recyclerViewCategoriesDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarBuscadorMegaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarBuscadorMegaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, so bind receives the
    // layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_toolbar_buscador_mega_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarBuscadorMegaMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error below can name it.
    int id;
    // The IDs are checked in this order: button, then layout, then recycler. For example, if both
    // the button and the recycler are missing, only the button's ID is reported.
    missingId: {
      id = R.id.buttonDropdownCleanSelection;
      Button buttonDropdownCleanSelection = ViewBindings.findChildViewById(rootView, id);
      if (buttonDropdownCleanSelection == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated and no null check follows. A root that is
      // not a ConstraintLayout throws ClassCastException here, and only after the button lookup
      // has succeeded.
      ConstraintLayout containerDropdown = (ConstraintLayout) rootView;

      id = R.id.linearLayoutDropdown;
      LinearLayout linearLayoutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDropdown == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategoriesDropdown;
      RecyclerView recyclerViewCategoriesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoriesDropdown == null) {
        break missingId;
      }

      return new HeaderToolbarBuscadorMegaMenuBinding((ConstraintLayout) rootView,
          buttonDropdownCleanSelection, containerDropdown, linearLayoutDropdown,
          recyclerViewCategoriesDropdown);
    }
    // Reached only through a break. If recyclerViewCategoriesDropdown was the missing view, id
    // still holds R.id.recyclerViewCategoriesDropdown, and the message ends in
    // "id/recyclerViewCategoriesDropdown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
