/*
 * Binds widget_chat_clara: a ConstraintLayout root holding a CardView cvMessageClara and a
 * TextView tvMessageChat. The inflate overloads create that tree and delegate to bind. bind
 * resolves both children before the root is cast, and the binding is built only when both children
 * exist. A missing child ends binding with an exception naming its id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetChatClaraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMessageClara;

  @NonNull
  public final TextView tvMessageChat;

  private WidgetChatClaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMessageClara, @NonNull TextView tvMessageChat) {
    this.rootView = rootView;
    this.cvMessageClara = cvMessageClara;
    this.tvMessageChat = tvMessageChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatClaraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatClaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching separately keeps the inflated root as
    // the value handed to bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_chat_clara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatClaraBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // cvMessageClara is checked before tvMessageChat, so if both are missing the exception names
      // cvMessageClara.
      id = R.id.cvMessageClara;
      CardView cvMessageClara = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageClara == null) {
        break missingId;
      }

      id = R.id.tvMessageChat;
      TextView tvMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageChat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; a root of another type throws
      // ClassCastException after both lookups succeed.
      return new WidgetChatClaraBinding((ConstraintLayout) rootView, cvMessageClara, tvMessageChat);
    }
    // Only the break reaches this line, with id set to the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
