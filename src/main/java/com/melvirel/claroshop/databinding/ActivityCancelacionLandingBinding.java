/*
 * Wraps the cancellation landing layout, a LinearLayoutCompat root exposing a Lottie animation, a
 * loading container, a WebView and an included toolbar. inflate builds the view tree detached and
 * hands it to bind. bind resolves the four children in order and either returns a complete holder
 * or throws, naming the first absent id. The toolbar is only checked for presence here, then
 * wrapped by ToolbarCenterPlainBinding.bind for access to its own children.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityCancelacionLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final ToolbarCenterPlainBinding toolbarCancelLanding;

  @NonNull
  public final WebView webView;

  private ActivityCancelacionLandingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout lyLoading,
      @NonNull ToolbarCenterPlainBinding toolbarCancelLanding, @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lyLoading = lyLoading;
    this.toolbarCancelLanding = toolbarCancelLanding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelacionLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelacionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens through addView when attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancelacion_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelacionLandingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel_landing;
      View toolbarCancelLanding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelLanding == null) {
        break missingId;
      }
      // The nested binding is created before the WebView lookup. If the WebView is missing, the
      // wrapper is discarded with the exception.
      ToolbarCenterPlainBinding binding_toolbarCancelLanding = ToolbarCenterPlainBinding.bind(toolbarCancelLanding);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. The WebView is only located here,
      // and none of its settings are touched.
      return new ActivityCancelacionLandingBinding((LinearLayoutCompat) rootView, animationView,
          lyLoading, binding_toolbarCancelLanding, webView);
    }
    // If the WebView alone is absent, id is R.id.webView at this point and the exception message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
