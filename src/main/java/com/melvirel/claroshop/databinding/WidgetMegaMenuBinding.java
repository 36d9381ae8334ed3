/*
 * Gives typed access to the widget_mega_menu layout, a LinearLayout root containing an ImageView,
 * a nested LinearLayout and a TextView. Inflation goes through bind, which looks up the three
 * children by ID and reuses the root itself as linearLayoutItemCategory. It throws on the first
 * child that is not found.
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

public final class WidgetMegaMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewThumb;

  @NonNull
  public final LinearLayout linearLayoutImageView;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutItemCategory;

  @NonNull
  public final TextView textViewName;

  private WidgetMegaMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewThumb,
      @NonNull LinearLayout linearLayoutImageView, @NonNull LinearLayout linearLayoutItemCategory,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewThumb = imageViewThumb;
    this.linearLayoutImageView = linearLayoutImageView;
    this.linearLayoutItemCategory = linearLayoutItemCategory;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMegaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMegaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root, not the parent, is returned for bind; the
    // parent is then added to explicitly and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_mega_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageViewThumb, then linearLayoutImageView, then textViewName, breaking out at the
   * first null. Example: if textViewName is absent, id equals R.id.textViewName at the break and
   * the thrown message carries its resource name.
   */
  @NonNull
  public static WidgetMegaMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageViewThumb;
      ImageView imageViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumb == null) {
        break missingId;
      }

      id = R.id.linearLayoutImageView;
      LinearLayout linearLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageView == null) {
        break missingId;
      }

      // The root is taken as this field without a lookup, so this step cannot fail for a missing
      // ID and leaves id unchanged; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout linearLayoutItemCategory = (LinearLayout) rootView;

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new WidgetMegaMenuBinding((LinearLayout) rootView, imageViewThumb,
          linearLayoutImageView, linearLayoutItemCategory, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
