/*
 * Holds typed references to the views of the activity_finish_return_process_code_store layout,
 * whose root is a RelativeLayout. Callers get an instance in one of two ways: inflate builds the
 * layout from the resource and passes its root to bind, or bind is called on a view tree that
 * already exists. bind looks up each required child by id and stops at the first one it cannot
 * find. The constructor is private, so every instance has passed all nine lookups, and its final
 * fields never change.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityFinishReturnProcessCodeStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind, so that view must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadBarCode;

  @NonNull
  public final MaterialButton btnGoPedidos;

  @NonNull
  public final MaterialButton btnGoStores;

  @NonNull
  public final AppCompatImageView imvBarCode;

  @NonNull
  public final LinearLayoutCompat lyButtonActionsSecondary;

  @NonNull
  public final AppCompatTextView tvBarCode;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTimeExpiration;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument is null
   * here.
   */
  private ActivityFinishReturnProcessCodeStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDownloadBarCode, @NonNull MaterialButton btnGoPedidos,
      @NonNull MaterialButton btnGoStores, @NonNull AppCompatImageView imvBarCode,
      @NonNull LinearLayoutCompat lyButtonActionsSecondary, @NonNull AppCompatTextView tvBarCode,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvTimeExpiration,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDownloadBarCode = btnDownloadBarCode;
    this.btnGoPedidos = btnGoPedidos;
    this.btnGoStores = btnGoStores;
    this.imvBarCode = imvBarCode;
    this.lyButtonActionsSecondary = lyButtonActionsSecondary;
    this.tvBarCode = tvBarCode;
    this.tvBody = tvBody;
    this.tvTimeExpiration = tvTimeExpiration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishReturnProcessCodeStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root tag's layout_ attributes are not resolved against any
    // container, and the new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishReturnProcessCodeStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching, so parent can still
    // supply layout params; the attach happens by hand below.
    View root = inflater.inflate(R.layout.activity_finish_return_process_code_store, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each field's id in the order the fields are declared. If
   * btnGoPedidos and tvTitle are both absent, only btnGoPedidos is reported, because the search
   * stops at the first gap.
   */
  @NonNull
  public static ActivityFinishReturnProcessCodeStoreBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btnDownloadBarCode;
      MaterialButton btnDownloadBarCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBarCode == null) {
        break missingId;
      }

      id = R.id.btnGoPedidos;
      MaterialButton btnGoPedidos = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPedidos == null) {
        break missingId;
      }

      id = R.id.btnGoStores;
      MaterialButton btnGoStores = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStores == null) {
        break missingId;
      }

      id = R.id.imvBarCode;
      AppCompatImageView imvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imvBarCode == null) {
        break missingId;
      }

      id = R.id.lyButtonActionsSecondary;
      LinearLayoutCompat lyButtonActionsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActionsSecondary == null) {
        break missingId;
      }

      id = R.id.tvBarCode;
      AppCompatTextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTimeExpiration;
      AppCompatTextView tvTimeExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpiration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFinishReturnProcessCodeStoreBinding((RelativeLayout) rootView,
          btnDownloadBarCode, btnGoPedidos, btnGoStores, imvBarCode, lyButtonActionsSecondary,
          tvBarCode, tvBody, tvTimeExpiration, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name, such as one ending
    // in id/tvBarCode, for the message. It throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
