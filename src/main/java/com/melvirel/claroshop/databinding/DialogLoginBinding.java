/*
 * Gives typed access to the views of R.layout.dialog_login. inflate builds the tree and passes the
 * root to bind, which looks up two MaterialButtons, two ImageViews and a TextView in a fixed
 * order. The instance is returned only when all five are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle on the views of R.layout.dialog_login. Once bind returns, every field is
 * non-null.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegistro;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which has checked each view for null.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRegistro, @NonNull ImageView icClose, @NonNull ImageView img,
          @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegistro = btnRegistro;
    this.icClose = icClose;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // A true flag needs a non-null parent. The root is added before bind runs, so it stays in
    // parent even if a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The found view is cast to MaterialButton on assignment; a view with this id but another
      // class throws ClassCastException rather than breaking out.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_registro;
      MaterialButton btnRegistro = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistro == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Reached only after both buttons and ic_close were found, so a missing img is reported by
      // name only when the earlier three exist.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even after all five lookups pass.
      return new DialogLoginBinding((LinearLayout) rootView, btnLogin, btnRegistro, icClose, img,
          tvTitle);
    }
    // Example: if btn_login is found but btn_registro is missing, id holds R.id.btn_registro at
    // the break, so the message ends with that entry and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
