/*
 * Binds widget_chat_login: a LinearLayoutCompat root with two MaterialButtons, btnLogin and
 * btnNewAccount, and a TextView tvTitleLogin. Either inflate overload builds the views and calls
 * bind. bind finds each child in turn and returns a binding only when all three exist. The first
 * missing one is named in a NullPointerException.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetChatLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnNewAccount;

  @NonNull
  public final TextView tvTitleLogin;

  private WidgetChatLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnNewAccount,
      @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNewAccount = btnNewAccount;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns this layout's root rather than the
    // parent; attaching then happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_chat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets every failed lookup share one error path. id always holds the id of
    // the lookup just tried when break runs.
    missingId: {
      // Lookups run in the order btnLogin, btnNewAccount, tvTitleLogin; with the first button
      // missing, the message names R.id.btnLogin even if the others are absent too.
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNewAccount;
      MaterialButton btnNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAccount == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only once every child is present.
      return new WidgetChatLoginBinding((LinearLayoutCompat) rootView, btnLogin, btnNewAccount,
          tvTitleLogin);
    }
    // For a missing btnNewAccount, id is R.id.btnNewAccount here, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
