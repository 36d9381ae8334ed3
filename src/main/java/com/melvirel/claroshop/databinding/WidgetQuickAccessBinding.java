/*
 * Gives typed access to the quick-access card's root, card, image and title views. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up the card, the image and
 * then the title. bind stops at the first child it cannot find and throws a NullPointerException
 * naming that view's resource, so no binding is ever built with a null field. The one-argument
 * inflate passes a null parent and false, so its root has no parent layout params and is not
 * attached to anything.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the views of R.layout.widget_quick_access. Once bind returns, every field is
 * non-null.
 */
public final class WidgetQuickAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  private WidgetQuickAccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView img, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQuickAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_quick_access, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, so the parent must then be non-null
      // or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQuickAccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WidgetQuickAccessBinding((LinearLayout) rootView, cardView, img, tvTitle);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if the card is found but the image is not, id is R.id.img and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
