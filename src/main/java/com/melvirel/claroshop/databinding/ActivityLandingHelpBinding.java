/*
 * Gives typed access to the views of R.layout.activity_landing_help. inflate builds the view tree
 * and passes its root to bind, which looks up three required children by id and wraps the root.
 * The toolbar child is handed to HeaderCenterWhiteBinding.bind, so this binding holds a nested
 * binding for it rather than a raw view.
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

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.activity_landing_help. Once bind returns, every field is
 * non-null.
 */
public final class ActivityLandingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final HeaderCenterWhiteBinding toolbarLandingHelp;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityLandingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyLoading, @NonNull HeaderCenterWhiteBinding toolbarLandingHelp,
          @NonNull WebView webView) {
    this.rootView = rootView;
    this.lyLoading = lyLoading;
    this.toolbarLandingHelp = toolbarLandingHelp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_landing_help, parent, false);
    // When the flag is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      // Example: if ly_loading is found but this lookup returns null, id still holds
      // R.id.toolbar_landing_help when the break runs, so the exception names that id.
      id = R.id.toolbar_landing_help;
      View toolbarLandingHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLandingHelp == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarLandingHelp = HeaderCenterWhiteBinding.bind(toolbarLandingHelp);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityLandingHelpBinding((LinearLayout) rootView, lyLoading,
          binding_toolbarLandingHelp, webView);
    }
    // Reached only through a break. Lookups run in a fixed order, so when several views are
    // missing, only the first one in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
