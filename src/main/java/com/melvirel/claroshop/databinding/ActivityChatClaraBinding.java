/*
 * Binds the activity_chat_clara layout into one object holding a text input, two floating action
 * buttons, two lists, a scroll container, an image, a text view and an included toolbar. inflate
 * creates the view tree and passes its root to bind. bind resolves each child by id, stopping at
 * the first absent one and throwing with that id's resource name, then calls the private
 * constructor. The root RelativeLayout is stored twice: as rootView for getRoot and as the public
 * field main. The toolbar_chat include is bound through ToolbarImageTitleBinding, so its children
 * are read through that binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityChatClaraBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edChatText;

  @NonNull
  public final FloatingActionButton fbMicrofono;

  @NonNull
  public final FloatingActionButton fbSend;

  @NonNull
  public final AppCompatImageView imvRestore;

  @NonNull
  public final LinearLayoutCompat lyDefault;

  @NonNull
  public final LinearLayoutCompat lyMessageSend;

  /**
   * Refers to the root itself, not to a descendant, so it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView ncvParentChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvDefaultQuestion;

  /**
   * Wraps the included toolbar view; its children are read through this binding's fields.
   */
  @NonNull
  public final ToolbarImageTitleBinding toolbarChat;

  @NonNull
  public final AppCompatTextView tvMessageMain;

  private ActivityChatClaraBinding(@NonNull RelativeLayout rootView, @NonNull EditText edChatText,
      @NonNull FloatingActionButton fbMicrofono, @NonNull FloatingActionButton fbSend,
      @NonNull AppCompatImageView imvRestore, @NonNull LinearLayoutCompat lyDefault,
      @NonNull LinearLayoutCompat lyMessageSend, @NonNull RelativeLayout main,
      @NonNull NestedScrollView ncvParentChat, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvDefaultQuestion, @NonNull ToolbarImageTitleBinding toolbarChat,
      @NonNull AppCompatTextView tvMessageMain) {
    this.rootView = rootView;
    this.edChatText = edChatText;
    this.fbMicrofono = fbMicrofono;
    this.fbSend = fbSend;
    this.imvRestore = imvRestore;
    this.lyDefault = lyDefault;
    this.lyMessageSend = lyMessageSend;
    this.main = main;
    this.ncvParentChat = ncvParentChat;
    this.rvChat = rvChat;
    this.rvDefaultQuestion = rvDefaultQuestion;
    this.toolbarChat = toolbarChat;
    this.tvMessageMain = tvMessageMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatClaraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatClaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params; with attachToParent true, a null parent makes the
    // addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_clara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatClaraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this label leaves id set to the lookup that came back null, which the code
    // after the block reports.
    missingId: {
      id = R.id.edChatText;
      EditText edChatText = ViewBindings.findChildViewById(rootView, id);
      if (edChatText == null) {
        break missingId;
      }

      id = R.id.fbMicrofono;
      FloatingActionButton fbMicrofono = ViewBindings.findChildViewById(rootView, id);
      if (fbMicrofono == null) {
        break missingId;
      }

      id = R.id.fbSend;
      FloatingActionButton fbSend = ViewBindings.findChildViewById(rootView, id);
      if (fbSend == null) {
        break missingId;
      }

      id = R.id.imvRestore;
      AppCompatImageView imvRestore = ViewBindings.findChildViewById(rootView, id);
      if (imvRestore == null) {
        break missingId;
      }

      id = R.id.lyDefault;
      LinearLayoutCompat lyDefault = ViewBindings.findChildViewById(rootView, id);
      if (lyDefault == null) {
        break missingId;
      }

      id = R.id.lyMessageSend;
      LinearLayoutCompat lyMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageSend == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken directly by
      // cast; if the root is not a RelativeLayout this throws ClassCastException before any later
      // lookup runs.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.ncvParentChat;
      NestedScrollView ncvParentChat = ViewBindings.findChildViewById(rootView, id);
      if (ncvParentChat == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rvDefaultQuestion;
      RecyclerView rvDefaultQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar_chat;
      View toolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChat == null) {
        break missingId;
      }
      // If ToolbarImageTitleBinding.bind throws here, the exception propagates and tvMessageMain
      // is never checked.
      ToolbarImageTitleBinding binding_toolbarChat = ToolbarImageTitleBinding.bind(toolbarChat);

      id = R.id.tvMessageMain;
      AppCompatTextView tvMessageMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMain == null) {
        break missingId;
      }

      // The cast root and main point to the same RelativeLayout.
      return new ActivityChatClaraBinding((RelativeLayout) rootView, edChatText, fbMicrofono,
          fbSend, imvRestore, lyDefault, lyMessageSend, main, ncvParentChat, rvChat,
          rvDefaultQuestion, binding_toolbarChat, tvMessageMain);
    }
    // Reached only through a break; getResourceName gives the package:id/name form, so if only
    // fbSend is absent the message names fbSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
