/*
 * Holds typed references to the dialog_filter_like_list layout: a ListView and a TextView under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind finds both views by
 * id in order and throws, naming the first id that is missing. Only when both are found does the
 * private constructor store them as public final fields.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class DialogFilterLikeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtTitle;

  private DialogFilterLikeListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true; otherwise the addView call
   * fails with a NullPointerException.
   */
  @NonNull
  public static DialogFilterLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind searches; parent only supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_filter_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * listView is checked first, so with both views missing the error names listView and not
   * txt_title.
   */
  @NonNull
  public static DialogFilterLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogFilterLikeListBinding((LinearLayout) rootView, listView, txtTitle);
    }
    // id holds the lookup that failed when the block is left early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
