/*
 * Gives typed access to the widget_promotion_announcement_style_a layout, a LinearLayout root
 * holding three required ImageViews, img1 to img3. inflate inflates the layout, attaches it to a
 * parent by hand if asked, and passes the root to bind. bind checks the three children in order
 * before building the binding, which then only holds final references.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetPromotionAnnouncementStyleABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  private WidgetPromotionAnnouncementStyleABinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
  }

  /**
   * Returns LinearLayout so callers can use it as that type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPromotionAnnouncementStyleABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPromotionAnnouncementStyleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the inflated root; attaching is done by hand
    // below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.widget_promotion_announcement_style_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPromotionAnnouncementStyleABinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      // Checked in order img1, img2, img3, so if img2 and img3 are both missing the error names
      // img2.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WidgetPromotionAnnouncementStyleABinding((LinearLayout) rootView, img1, img2, img3);
    }
    // The id of the failed lookup becomes a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
