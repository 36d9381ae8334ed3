/*
 * Binds the toolbar_center_close layout, whose root is a Toolbar. It exposes a close ImageView and
 * a title TextView found by id, and publishes the root again as the toolbar field. inflate builds
 * and binds the layout, or bind wraps an existing tree. If close or title is missing, bind throws
 * a NullPointerException naming the first one absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ToolbarCenterCloseBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarCenterCloseBinding(@NonNull Toolbar rootView, @NonNull ImageView close,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCenterCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCenterCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the Toolbar root and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_center_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCenterCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // close is checked before title, so if both are missing the message names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is used as toolbar by a cast, not a lookup. It fails with a ClassCastException
      // only after both children have been found.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarCenterCloseBinding((Toolbar) rootView, close, title, toolbar);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
