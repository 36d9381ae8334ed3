/*
 * Turns the inflated incoming chat message layout into one object whose typed final fields point
 * at its child views. The layout's root is a RelativeLayout, and its children include layout
 * containers, cards, image views, text views, a guideline and a RecyclerView. Both inflate
 * overloads inflate the layout and then hand the resulting root to bind; callers that already hold
 * an inflated view can call bind directly. bind finds all seventeen children and passes them with
 * the root to the private constructor. After that the binding only holds fixed references and
 * keeps no other state.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetChatMessageIncomingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDisLike;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final MaterialCardView cvDisLike;

  @NonNull
  public final MaterialCardView cvLike;

  @NonNull
  public final Guideline guideLineMax;

  @NonNull
  public final ImageView imvDisLike;

  @NonNull
  public final AppCompatImageView imvIconLink;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final LinearLayoutCompat lyChatMessageIn;

  @NonNull
  public final LinearLayoutCompat lyLinkContent;

  @NonNull
  public final LinearLayoutCompat lyLinks;

  @NonNull
  public final ConstraintLayout lyMessageContent;

  @NonNull
  public final RecyclerView rvProductsChat;

  @NonNull
  public final AppCompatTextView tvChatMessageIn;

  @NonNull
  public final AppCompatTextView tvTitleUrlLink;

  @NonNull
  public final View vDisLike;

  @NonNull
  public final View vLike;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private WidgetChatMessageIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDisLike, @NonNull ConstraintLayout clLike,
      @NonNull MaterialCardView cvDisLike, @NonNull MaterialCardView cvLike,
      @NonNull Guideline guideLineMax, @NonNull ImageView imvDisLike,
      @NonNull AppCompatImageView imvIconLink, @NonNull ImageView imvLike,
      @NonNull LinearLayoutCompat lyChatMessageIn, @NonNull LinearLayoutCompat lyLinkContent,
      @NonNull LinearLayoutCompat lyLinks, @NonNull ConstraintLayout lyMessageContent,
      @NonNull RecyclerView rvProductsChat, @NonNull AppCompatTextView tvChatMessageIn,
      @NonNull AppCompatTextView tvTitleUrlLink, @NonNull View vDisLike, @NonNull View vLike) {
    this.rootView = rootView;
    this.clDisLike = clDisLike;
    this.clLike = clLike;
    this.cvDisLike = cvDisLike;
    this.cvLike = cvLike;
    this.guideLineMax = guideLineMax;
    this.imvDisLike = imvDisLike;
    this.imvIconLink = imvIconLink;
    this.imvLike = imvLike;
    this.lyChatMessageIn = lyChatMessageIn;
    this.lyLinkContent = lyLinkContent;
    this.lyLinks = lyLinks;
    this.lyMessageContent = lyMessageContent;
    this.rvProductsChat = rvProductsChat;
    this.tvChatMessageIn = tvChatMessageIn;
    this.tvTitleUrlLink = tvTitleUrlLink;
    this.vDisLike = vDisLike;
    this.vLike = vLike;
  }

  /**
   * Narrows the ViewBinding return type from View to the layout's actual root class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatMessageIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's own layout attributes are not turned into params; use the three-argument form when
    // the view is headed for a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatMessageIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always false at this point and is done separately below, so the root handed to
    // bind is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.widget_chat_message_incoming, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatMessageIncomingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // The lookups run in field order, so if several views are absent the exception names the first
    // one checked. For example, with both clLike and vLike gone, clLike is reported.
    missingId: {
      id = R.id.clDisLike;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id, which is what each check relies on.
      ConstraintLayout clDisLike = ViewBindings.findChildViewById(rootView, id);
      if (clDisLike == null) {
        break missingId;
      }

      id = R.id.clLike;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cvDisLike;
      MaterialCardView cvDisLike = ViewBindings.findChildViewById(rootView, id);
      if (cvDisLike == null) {
        break missingId;
      }

      id = R.id.cvLike;
      MaterialCardView cvLike = ViewBindings.findChildViewById(rootView, id);
      if (cvLike == null) {
        break missingId;
      }

      id = R.id.guideLineMax;
      Guideline guideLineMax = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMax == null) {
        break missingId;
      }

      id = R.id.imvDisLike;
      ImageView imvDisLike = ViewBindings.findChildViewById(rootView, id);
      if (imvDisLike == null) {
        break missingId;
      }

      id = R.id.imvIconLink;
      AppCompatImageView imvIconLink = ViewBindings.findChildViewById(rootView, id);
      if (imvIconLink == null) {
        break missingId;
      }

      id = R.id.imvLike;
      ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.lyChatMessageIn;
      LinearLayoutCompat lyChatMessageIn = ViewBindings.findChildViewById(rootView, id);
      if (lyChatMessageIn == null) {
        break missingId;
      }

      id = R.id.lyLinkContent;
      LinearLayoutCompat lyLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (lyLinkContent == null) {
        break missingId;
      }

      id = R.id.lyLinks;
      LinearLayoutCompat lyLinks = ViewBindings.findChildViewById(rootView, id);
      if (lyLinks == null) {
        break missingId;
      }

      id = R.id.lyMessageContent;
      ConstraintLayout lyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageContent == null) {
        break missingId;
      }

      id = R.id.rvProductsChat;
      RecyclerView rvProductsChat = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsChat == null) {
        break missingId;
      }

      id = R.id.tvChatMessageIn;
      AppCompatTextView tvChatMessageIn = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageIn == null) {
        break missingId;
      }

      id = R.id.tvTitleUrlLink;
      AppCompatTextView tvTitleUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUrlLink == null) {
        break missingId;
      }

      id = R.id.vDisLike;
      View vDisLike = ViewBindings.findChildViewById(rootView, id);
      if (vDisLike == null) {
        break missingId;
      }

      id = R.id.vLike;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of any other type fails here with a
      // ClassCastException, after all the lookups have already succeeded.
      return new WidgetChatMessageIncomingBinding((RelativeLayout) rootView, clDisLike, clLike,
          cvDisLike, cvLike, guideLineMax, imvDisLike, imvIconLink, imvLike, lyChatMessageIn,
          lyLinkContent, lyLinks, lyMessageContent, rvProductsChat, tvChatMessageIn, tvTitleUrlLink,
          vDisLike, vLike);
    }
    // Reached only through a break, at which point id holds the id that was not found.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller cannot get a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
