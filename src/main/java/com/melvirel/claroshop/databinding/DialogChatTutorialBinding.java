/*
 * Binds the dialog_chat_tutorial layout, a ConstraintLayout root holding an ImageView, a TextView
 * and a child view with id chatClara that gets its own WidgetChatClaraBinding. bind finds each
 * view by id in order and binds the nested one as soon as it is found. The outer binding is built
 * only when all three lookups succeed.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class DialogChatTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of WidgetChatClaraBinding.bind on the chatClara view, not the view itself.
   */
  @NonNull
  public final WidgetChatClaraBinding chatClara;

  @NonNull
  public final ImageView imvCloseTutorialChat;

  @NonNull
  public final TextView tvNewText;

  private DialogChatTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetChatClaraBinding chatClara, @NonNull ImageView imvCloseTutorialChat,
      @NonNull TextView tvNewText) {
    this.rootView = rootView;
    this.chatClara = chatClara;
    this.imvCloseTutorialChat = imvCloseTutorialChat;
    this.tvNewText = tvNewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; attaching through addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatTutorialBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.chatClara;
      // Looked up as a plain View and passed to WidgetChatClaraBinding.bind; any exception from
      // that call leaves this method before imvCloseTutorialChat is searched.
      View chatClara = ViewBindings.findChildViewById(rootView, id);
      if (chatClara == null) {
        break missingId;
      }
      WidgetChatClaraBinding binding_chatClara = WidgetChatClaraBinding.bind(chatClara);

      id = R.id.imvCloseTutorialChat;
      ImageView imvCloseTutorialChat = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseTutorialChat == null) {
        break missingId;
      }

      id = R.id.tvNewText;
      TextView tvNewText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewText == null) {
        break missingId;
      }

      return new DialogChatTutorialBinding((ConstraintLayout) rootView, binding_chatClara,
          imvCloseTutorialChat, tvNewText);
    }
    // Reached only by a break, with id set to chatClara, imvCloseTutorialChat or tvNewText,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
