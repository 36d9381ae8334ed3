/*
 * Gives typed access to the views of one layout. Both inflate methods end in bind, which looks up
 * five required children by id in a fixed order and builds the binding only when all of them are
 * found. A missing child stops bind at that point and raises a NullPointerException that names it.
 * The toolbar child is not stored as a view: it is wrapped in its own nested binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the views of R.layout.activity_account_statements. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityAccountStatementsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to LinearLayout, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvMonths;

  @NonNull
  public final LinearLayout lyStatementsEmpty;

  @NonNull
  public final RecyclerView rvDatas;

  /**
   * Holds the nested binding built from the toolbar_statements view, not the view itself.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarStatements;

  @NonNull
  public final TextView tvMessageStatementsEmty;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has succeeded.
   */
  private ActivityAccountStatementsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvMonths, @NonNull LinearLayout lyStatementsEmpty,
          @NonNull RecyclerView rvDatas, @NonNull HeaderCenterWhiteBinding toolbarStatements,
              @NonNull TextView tvMessageStatementsEmty) {
    this.rootView = rootView;
    this.cvMonths = cvMonths;
    this.lyStatementsEmpty = lyStatementsEmpty;
    this.rvDatas = rvDatas;
    this.toolbarStatements = toolbarStatements;
    this.tvMessageStatementsEmty = tvMessageStatementsEmty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_account_statements, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatementsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below. For example, if cvMonths is
    // found but ly_statements_empty is not, id still holds R.id.ly_statements_empty. Only that
    // name is reported, even if later views are missing too.
    missingId: {
      id = R.id.cvMonths;
      MaterialCardView cvMonths = ViewBindings.findChildViewById(rootView, id);
      if (cvMonths == null) {
        break missingId;
      }

      id = R.id.ly_statements_empty;
      LinearLayout lyStatementsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyStatementsEmpty == null) {
        break missingId;
      }

      id = R.id.rvDatas;
      RecyclerView rvDatas = ViewBindings.findChildViewById(rootView, id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.toolbar_statements;
      View toolbarStatements = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatements == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarStatements = HeaderCenterWhiteBinding.bind(toolbarStatements);

      id = R.id.tv_message_statements_emty;
      TextView tvMessageStatementsEmty = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatementsEmty == null) {
        break missingId;
      }

      return new ActivityAccountStatementsBinding((LinearLayout) rootView, cvMonths,
          lyStatementsEmpty, rvDatas, binding_toolbarStatements, tvMessageStatementsEmty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
