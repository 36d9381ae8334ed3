package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

/**
 * Typed handle on the views of R.layout.onboard_sdk_results_property_view_bold,
 * a &lt;merge&gt; layout: its views are the children of the view it is inflated into,
 * which is the root here. Once bind returns, every field is non-null.
 */
public final class OnboardSdkResultsPropertyViewBoldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView valueView;

  private OnboardSdkResultsPropertyViewBoldBinding(@NonNull View rootView, @NonNull TextView nameView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkResultsPropertyViewBoldBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new OnboardSdkResultsPropertyViewBoldBinding(rootView, nameView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
