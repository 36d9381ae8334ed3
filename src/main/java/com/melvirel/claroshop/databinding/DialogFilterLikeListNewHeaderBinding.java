/*
 * Holds typed references to the dialog_filter_like_list_new_header layout under a LinearLayout
 * root: a TextView named btnAceptar, a LinearLayout, a ListView and a title TextView. inflate
 * creates the tree and passes its root to bind. bind checks the four ids in a fixed order and
 * stops at the first one that is absent. A full match reaches the private constructor, so every
 * field of an instance is non-null.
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

/**
 * Fields are set once in the private constructor and never reassigned; all four views lie inside
 * the LinearLayout returned by getRoot.
 */
public final class DialogFilterLikeListNewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAceptar;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvTitle;

  private DialogFilterLikeListNewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAceptar, @NonNull LinearLayout linearButtons,
      @NonNull ListView listView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.linearButtons = linearButtons;
    this.listView = listView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterLikeListNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static DialogFilterLikeListNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root, not parent; attaching,
    // when asked for, happens just below, before bind.
    View root = inflater.inflate(R.layout.dialog_filter_like_list_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides what is reported: with both linear_buttons and tv_title missing, the
   * exception names linear_buttons, because it comes first.
   */
  @NonNull
  public static DialogFilterLikeListNewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_aceptar;
      TextView btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type,
      // even though all four ids were found.
      return new DialogFilterLikeListNewHeaderBinding((LinearLayout) rootView, btnAceptar,
          linearButtons, listView, tvTitle);
    }
    // Reached only by leaving the block early; id then holds the view that was not found, and its
    // full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
