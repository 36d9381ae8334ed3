/*
 * Binds the activity_devoluciones_landing layout. Its LinearLayoutCompat root holds a Lottie
 * animation view, a loading container, an included toolbar and a WebView. inflate creates the
 * layout and hands its root to bind. bind resolves the four children in order, wraps the toolbar
 * view in a ToolbarCenterPlainBinding, and throws if any child is absent, so every public field of
 * a returned instance is set.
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

public final class ActivityDevolucionesLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lyLoading;

  /**
   * Holds the nested binding, not the toolbar view; that binding's root is the view found under
   * R.id.toolbar_ayuda_landing.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaLanding;

  @NonNull
  public final WebView webView;

  private ActivityDevolucionesLandingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout lyLoading,
      @NonNull ToolbarCenterPlainBinding toolbarAyudaLanding, @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lyLoading = lyLoading;
    this.toolbarAyudaLanding = toolbarAyudaLanding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevolucionesLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevolucionesLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's top view. Attaching is done
    // by addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_devoluciones_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevolucionesLandingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a failed lookup leaves the missing view's id here for the
    // message below.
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

      id = R.id.toolbar_ayuda_landing;
      View toolbarAyudaLanding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaLanding == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarCenterPlainBinding.bind always receives an
      // existing view.
      ToolbarCenterPlainBinding binding_toolbarAyudaLanding = ToolbarCenterPlainBinding.bind(toolbarAyudaLanding);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayoutCompat; any other type raises a
      // ClassCastException.
      return new ActivityDevolucionesLandingBinding((LinearLayoutCompat) rootView, animationView,
          lyLoading, binding_toolbarAyudaLanding, webView);
    }
    // Example: if ly_loading is absent, the first lookup succeeds, the second breaks out, and the
    // exception names the package's ":id/ly_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
