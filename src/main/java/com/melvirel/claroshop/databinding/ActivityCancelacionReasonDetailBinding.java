/*
 * Wraps the cancellation reason detail layout, a LinearLayoutCompat root holding a card, a
 * RecyclerView for reasons and an included toolbar. inflate creates the tree detached and
 * delegates to bind. bind checks the three children in order and throws, naming the first one
 * missing. The RecyclerView is only located; no adapter or layout manager is set here.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCancelacionReasonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final RecyclerView rvReasons;

  /**
   * This field holds a nested binding, so the toolbar's inner views are reached through this
   * object rather than from the root.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarCancelReasonDetail;

  private ActivityCancelacionReasonDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvContent, @NonNull RecyclerView rvReasons,
      @NonNull ToolbarCenterPlainBinding toolbarCancelReasonDetail) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.rvReasons = rvReasons;
    this.toolbarCancelReasonDetail = toolbarCancelReasonDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelacionReasonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelacionReasonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters since attachToRoot is false. addView below
    // attaches the view, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancelacion_reason_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelacionReasonDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel_reason_detail;
      View toolbarCancelReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelReasonDetail == null) {
        break missingId;
      }
      // Only the toolbar's presence is checked here; its inner views are resolved by
      // ToolbarCenterPlainBinding.bind.
      ToolbarCenterPlainBinding binding_toolbarCancelReasonDetail = ToolbarCenterPlainBinding.bind(toolbarCancelReasonDetail);

      return new ActivityCancelacionReasonDetailBinding((LinearLayoutCompat) rootView, cvContent,
          rvReasons, binding_toolbarCancelReasonDetail);
    }
    // With the card and list present but the toolbar absent, id is
    // R.id.toolbar_cancel_reason_detail here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
