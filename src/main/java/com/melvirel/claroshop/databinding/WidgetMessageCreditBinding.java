/*
 * Wraps an inflated credit-message layout whose root is a LinearLayout and exposes its card and
 * three text views as final fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and either builds the instance or throws, naming the first id it could
 * not find. The private constructor sets the fields once and nothing reassigns them, so a caller
 * keeps direct references to the same views for as long as it holds the binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the views of R.layout.widget_message_credit. Once bind returns, every field is
 * non-null.
 */
public final class WidgetMessageCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvWhatsappCreditMessage;

  @NonNull
  public final TextView tvGracias;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNameUser;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes in.
   */
  private WidgetMessageCreditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvWhatsappCreditMessage, @NonNull TextView tvGracias,
          @NonNull TextView tvMessage, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.cvWhatsappCreditMessage = cvWhatsappCreditMessage;
    this.tvGracias = tvGracias;
    this.tvMessage = tvMessage;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMessageCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMessageCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_message_credit, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageCreditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block and skips the return, so the lines after the block run only when a
    // lookup came back null.
    missingId: {
      id = R.id.cv_whatsapp_credit_message;
      // The generic result is assigned to the declared type, so a view that has this id but a
      // different class fails here with ClassCastException.
      MaterialCardView cvWhatsappCreditMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatsappCreditMessage == null) {
        break missingId;
      }

      id = R.id.tv_gracias;
      TextView tvGracias = ViewBindings.findChildViewById(rootView, id);
      if (tvGracias == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      return new WidgetMessageCreditBinding((LinearLayout) rootView, cvWhatsappCreditMessage,
          tvGracias, tvMessage, tvNameUser);
    }
    // Example: if the card is found but tv_gracias is not, id still holds R.id.tv_gracias, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
