/*
 * Binds the titled home list layout to typed fields: a title container, its text and a
 * RecyclerView. inflate builds the view tree and passes the root to bind. bind resolves lyTitle,
 * recyclerView and tv_title in that order. It returns a binding holding them with the root, or
 * throws naming the first id it could not find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_home_parent_recyclerview_general_title_line. Once bind returns, every field is
 * non-null.
 */
public final class WidgetHomeParentRecyclerviewGeneralTitleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout found under R.id.lyTitle, not a nested binding, so only the container
   * itself is typed here.
   */
  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private WidgetHomeParentRecyclerviewGeneralTitleLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTitle, @NonNull RecyclerView recyclerView,
          @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyTitle = lyTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeParentRecyclerviewGeneralTitleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeParentRecyclerviewGeneralTitleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_home_parent_recyclerview_general_title_line,
        parent, false);
    // Attaching here rather than inflating attached matters: an attached inflate returns the
    // parent, which bind would then treat as the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeParentRecyclerviewGeneralTitleLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks to the throw with id still set, so a layout lacking lyTitle reports
    // that id and never checks the other two.
    missingId: {
      id = R.id.lyTitle;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only here is the root cast, so a root of another type throws ClassCastException after all
      // three lookups succeed.
      return new WidgetHomeParentRecyclerviewGeneralTitleLineBinding((LinearLayout) rootView,
          lyTitle, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
