/*
 * Wraps the views of one inflated layout so callers reach its image, share image and name through
 * typed fields. inflate builds the tree and hands its root to bind. bind looks each required child
 * up by id in a fixed order, then either returns a binding or throws naming the first id it could
 * not find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_header_store_resultados. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetHeaderStoreResultadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView name;

  private WidgetHeaderStoreResultadosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull ImageView imgShare, @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.imgShare = imgShare;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is left without parent layout params and the
   * caller must add it to a container itself.
   */
  @NonNull
  public static WidgetHeaderStoreResultadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeaderStoreResultadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_header_store_resultados, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderStoreResultadosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set. With img found but img_share absent, the message names img_share and name is
    // never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws
      // ClassCastException, but only after all three children were found.
      return new WidgetHeaderStoreResultadosBinding((LinearLayout) rootView, img, imgShare, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
