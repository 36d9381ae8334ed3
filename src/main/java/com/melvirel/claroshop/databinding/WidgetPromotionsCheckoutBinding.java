/*
 * Binds a checkout promotion row whose LinearLayout root holds a radio button and a name text.
 * bind casts the root first, then looks up rb_propotion_selected and tv_name in that order. If one
 * is missing, it throws with that id's resource name. lyRoot and the private rootView hold the
 * same object, so getRoot and lyRoot return the same view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_promotions_checkout. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetPromotionsCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final RadioButton rbPropotionSelected;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with its arguments already checked.
   */
  private WidgetPromotionsCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyRoot, @NonNull RadioButton rbPropotionSelected,
          @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
    this.rbPropotionSelected = rbPropotionSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPromotionsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPromotionsCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_promotions_checkout, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPromotionsCheckoutBinding bind(@NonNull View rootView) {
    // lyRoot is the root itself, taken by a cast rather than by an id lookup; a root that is not a
    // LinearLayout throws ClassCastException here, before any child is checked.
    LinearLayout lyRoot = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The radio button is searched for first, so if both children are missing the exception
      // names this id.
      id = R.id.rb_propotion_selected;
      RadioButton rbPropotionSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbPropotionSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so the first two arguments are
      // the same object.
      return new WidgetPromotionsCheckoutBinding((LinearLayout) rootView, lyRoot,
          rbPropotionSelected, tvName);
    }
    // Example: the radio button is found and tv_name is null, so id holds R.id.tv_name and the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
