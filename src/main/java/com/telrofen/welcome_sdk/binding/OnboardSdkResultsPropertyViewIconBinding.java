package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

/**
 * Typed handle on the views of R.layout.onboard_sdk_results_property_view_icon,
 * a &lt;merge&gt; layout: its views are the children of the view it is inflated into,
 * which is the root here. Once bind returns, every field is non-null.
 */
public final class OnboardSdkResultsPropertyViewIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  private OnboardSdkResultsPropertyViewIconBinding(@NonNull View rootView, @NonNull TextView indexView, @NonNull TextView nameView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.indexView = indexView;
    this.nameView = nameView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkResultsPropertyViewIconBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.indexView;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new OnboardSdkResultsPropertyViewIconBinding(rootView, indexView, nameView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
