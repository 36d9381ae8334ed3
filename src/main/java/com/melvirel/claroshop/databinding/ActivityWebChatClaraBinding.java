/*
 * Binds the activity_web_chat_clara layout, whose root is a LinearLayoutCompat. inflate creates
 * the tree, and bind resolves its children into final fields. Six children are found by id, and
 * the toolbar_chat child is further wrapped in a ToolbarImageTitleBinding. The main field is the
 * root itself. Any child absent from the tree stops bind with an exception naming its id, so a
 * returned binding always has every field set.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityWebChatClaraBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imvRestore;

  @NonNull
  public final LinearLayout lyLoading;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final ToolbarImageTitleBinding toolbarChat;

  @NonNull
  public final WebView webView;

  private ActivityWebChatClaraBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView imvRestore, @NonNull LinearLayout lyLoading,
      @NonNull LinearLayoutCompat main, @NonNull ToolbarImageTitleBinding toolbarChat,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clContent = clContent;
    this.imvRestore = imvRestore;
    this.lyLoading = lyLoading;
    this.main = main;
    this.toolbarChat = toolbarChat;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebChatClaraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebChatClaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, so parent only contributes layout parameters. When
    // attachToParent is true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web_chat_clara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebChatClaraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and each one reassigns id first, so a break leaves id on the
    // first missing view. If imvRestore is absent, id is R.id.imvRestore, and ly_loading,
    // toolbar_chat and webView are not looked up.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imvRestore;
      AppCompatImageView imvRestore = ViewBindings.findChildViewById(rootView, id);
      if (imvRestore == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is taken directly. This cast,
      // like the one in the constructor call, fails with ClassCastException if the layout root is
      // not a LinearLayoutCompat.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.toolbar_chat;
      View toolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChat == null) {
        break missingId;
      }
      // The toolbar_chat view becomes a nested binding, which exposes its inner views through
      // toolbarChat.
      ToolbarImageTitleBinding binding_toolbarChat = ToolbarImageTitleBinding.bind(toolbarChat);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and main receive the same view, so getRoot() and main are interchangeable.
      return new ActivityWebChatClaraBinding((LinearLayoutCompat) rootView, animationView, clContent,
          imvRestore, lyLoading, main, binding_toolbarChat, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
