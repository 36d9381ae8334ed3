/*
 * Binds the activity_detalle_zoom layout: a ConstraintLayout root, heart and share images, two
 * linear layouts, a ViewPager and a text view. Both inflate overloads end in bind. bind resolves
 * each child by id in declaration order and either returns a complete binding or throws with the
 * first missing id. The root view is held twice, as the private rootView and as the public cRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.claroshop.R;

public final class ActivityDetalleZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout cRoot;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayoutShare;

  @NonNull
  public final ViewPager slide;

  @NonNull
  public final TextView spanImages;

  private ActivityDetalleZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cRoot, @NonNull ImageView imgHeart, @NonNull ImageView imgShare,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayoutShare,
      @NonNull ViewPager slide, @NonNull TextView spanImages) {
    this.rootView = rootView;
    this.cRoot = cRoot;
    this.imgHeart = imgHeart;
    this.imgShare = imgShare;
    this.linearLayout11 = linearLayout11;
    this.linearLayoutShare = linearLayoutShare;
    this.slide = slide;
    this.spanImages = spanImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView, and that
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detalle_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleZoomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name whichever view
    // was not found.
    int id;
    missingId: {
      // No lookup or null check is needed because this is the root itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is searched.
      ConstraintLayout cRoot = (ConstraintLayout) rootView;

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayoutShare;
      LinearLayout linearLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShare == null) {
        break missingId;
      }

      id = R.id.slide;
      ViewPager slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.span_images;
      TextView spanImages = ViewBindings.findChildViewById(rootView, id);
      if (spanImages == null) {
        break missingId;
      }

      return new ActivityDetalleZoomBinding((ConstraintLayout) rootView, cRoot, imgHeart, imgShare,
          linearLayout11, linearLayoutShare, slide, spanImages);
    }
    // Example: if img_heart is found but img_share is not, the block is left with id equal to
    // R.id.img_share. The message is then the fixed prefix followed by the package name and
    // ":id/img_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
