/*
 * Gives typed access to the views of R.layout.activity_landing_solicitud_credito. Both inflate
 * overloads end in bind, which finds five required children in a fixed order and turns the toolbar
 * child into a ToolbarGeneralBinding. It returns an instance only if all five are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the views of R.layout.activity_landing_solicitud_credito. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityLandingSolicitudCreditoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialCardView cvInitRequest;

  @NonNull
  public final LinearLayout lyInitRequest;

  @NonNull
  public final ToolbarGeneralBinding toolbarLandingCredit;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, so each argument has already been checked for null. The toolbar is
   * stored as its nested binding, not as its root view.
   */
  private ActivityLandingSolicitudCreditoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialCardView cvInitRequest,
          @NonNull LinearLayout lyInitRequest, @NonNull ToolbarGeneralBinding toolbarLandingCredit,
              @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cvInitRequest = cvInitRequest;
    this.lyInitRequest = lyInitRequest;
    this.toolbarLandingCredit = toolbarLandingCredit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingSolicitudCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent and nothing is attached, so the caller
    // decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingSolicitudCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_landing_solicitud_credito, parent, false);
    // When true, parent must be non-null. The root is attached before bind checks the children, so
    // if a child is missing, the exception is thrown with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingSolicitudCreditoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_login;
      // Each found view is cast to its declared type on assignment. A view with this id but
      // another class throws ClassCastException instead of breaking out.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cv_init_request;
      MaterialCardView cvInitRequest = ViewBindings.findChildViewById(rootView, id);
      if (cvInitRequest == null) {
        break missingId;
      }

      id = R.id.ly_init_request;
      LinearLayout lyInitRequest = ViewBindings.findChildViewById(rootView, id);
      if (lyInitRequest == null) {
        break missingId;
      }

      id = R.id.toolbar_landing_credit;
      View toolbarLandingCredit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLandingCredit == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null. Nothing here catches an exception
      // from ToolbarGeneralBinding.bind, so any such exception leaves this method unchanged.
      ToolbarGeneralBinding binding_toolbarLandingCredit = ToolbarGeneralBinding.bind(toolbarLandingCredit);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLandingSolicitudCreditoBinding((LinearLayout) rootView, btnLogin,
          cvInitRequest, lyInitRequest, binding_toolbarLandingCredit, webView);
    }
    // Example: if btn_login and cv_init_request are found but ly_init_request is missing, id is
    // R.id.ly_init_request at the break. The message ends with that entry name, and the last two
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
