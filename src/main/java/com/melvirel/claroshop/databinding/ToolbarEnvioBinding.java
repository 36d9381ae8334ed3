/*
 * Binds the toolbar_envio layout, whose root is a ConstraintLayout. It exposes the root as cEnvio,
 * plus two ImageViews and the tvDirCp TextView found by id. inflate builds the tree and hands it
 * to bind, or bind wraps an existing tree. The first missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ToolbarEnvioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child: bind sets it from the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout cEnvio;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView tvDirCp;

  private ToolbarEnvioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cEnvio, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull TextView tvDirCp) {
    this.rootView = rootView;
    this.cEnvio = cEnvio;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.tvDirCp = tvDirCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEnvioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEnvioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the root bind expects. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_envio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEnvioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any child is checked.
      ConstraintLayout cEnvio = (ConstraintLayout) rootView;

      // Lookups run in the order imageView4, imageView5, tv_dir_cp. If the two images are found
      // but tv_dir_cp is not, id ends as R.id.tv_dir_cp and the message names it.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tv_dir_cp;
      TextView tvDirCp = ViewBindings.findChildViewById(rootView, id);
      if (tvDirCp == null) {
        break missingId;
      }

      return new ToolbarEnvioBinding((ConstraintLayout) rootView, cEnvio, imageView4, imageView5,
          tvDirCp);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
