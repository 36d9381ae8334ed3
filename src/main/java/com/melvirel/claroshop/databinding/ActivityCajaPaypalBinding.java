/*
 * Binds the activity_caja_paypal layout to typed fields: a Lottie animation, two LinearLayouts, a
 * WebView and the toolbar as a nested ToolbarGeneralBinding. inflate builds the view tree and
 * hands its root to bind. bind finds the five ids under the LinearLayout root in order and builds
 * the instance only if none is missing.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityCajaPaypalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyWebView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityCajaPaypalBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout lyLoading,
      @NonNull LinearLayout lyWebView, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lyLoading = lyLoading;
    this.lyWebView = lyWebView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind and
    // getRoot need, even when a parent is passed.
    View root = inflater.inflate(R.layout.activity_caja_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaPaypalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block to the throw, and id keeps the value of the failed
    // lookup.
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

      id = R.id.lyWebView;
      LinearLayout lyWebView = ViewBindings.findChildViewById(rootView, id);
      if (lyWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.webView;
      // The WebView is only located here; nothing in this class configures it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // a different type.
      return new ActivityCajaPaypalBinding((LinearLayout) rootView, animationView, lyLoading,
          lyWebView, binding_toolbar, webView);
    }
    // Example: if the layout lacks lyWebView, animationView and ly_loading are found and id is
    // R.id.lyWebView when the break happens. The toolbar and webView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
