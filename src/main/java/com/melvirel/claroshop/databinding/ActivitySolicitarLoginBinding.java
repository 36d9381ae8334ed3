/*
 * Gives typed access to the three views of the activity_solicitar_login layout: two buttons and an
 * image. inflate builds the layout and passes its root to bind, which looks up btnLogin,
 * btnRegister and imvClose in that order. If one is absent, bind throws a NullPointerException
 * naming the first missing view. Otherwise it builds the binding around the root cast to
 * LinearLayout.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySolicitarLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; holds the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final AppCompatImageView imvClose;

  private ActivitySolicitarLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegister,
      @NonNull AppCompatImageView imvClose) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_solicitar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitarLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // A break lands after the block, where id names the view that was not found.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySolicitarLoginBinding((LinearLayout) rootView, btnLogin, btnRegister,
          imvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
