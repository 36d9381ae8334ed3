/*
 * Binds the outgoing chat message layout, whose root is a ConstraintLayout, to its single
 * AppCompatTextView child. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds the text view below the root and builds the immutable binding, or throws if the view
 * is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetChatMessageOutgoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvChatMessageOut;

  private WidgetChatMessageOutgoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvChatMessageOut) {
    this.rootView = rootView;
    this.tvChatMessageOut = tvChatMessageOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and adds the root to the parent by hand below. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_chat_message_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatMessageOutgoingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tvChatMessageOut;
      AppCompatTextView tvChatMessageOut = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageOut == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here
      // instead of the missing-view exception.
      return new WidgetChatMessageOutgoingBinding((ConstraintLayout) rootView, tvChatMessageOut);
    }
    // id still holds the tvChatMessageOut id, the only one checked, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
