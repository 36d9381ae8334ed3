package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_paypal_meses. Once bind returns, every field is
 * non-null.
 */
public final class WidgetPaypalMesesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPromotion;

  private WidgetPaypalMesesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lRoot,
      @NonNull TextView tvName, @NonNull TextView tvPromotion) {
    this.rootView = rootView;
    this.lRoot = lRoot;
    this.tvName = tvName;
    this.tvPromotion = tvPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaypalMesesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaypalMesesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_paypal_meses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaypalMesesBinding bind(@NonNull View rootView) {
    LinearLayout lRoot = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      return new WidgetPaypalMesesBinding((LinearLayout) rootView, lRoot, tvName, tvPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
