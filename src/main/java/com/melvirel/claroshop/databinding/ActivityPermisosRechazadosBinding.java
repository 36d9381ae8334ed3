/*
 * Binds the activity_permisos_rechazados layout, whose top element is a RelativeLayout. inflate
 * builds the tree without attaching it and then hands the root to bind. bind looks up a button, an
 * image, a container, the included header and two text views in that order. It builds the binding
 * only when all of them are present and otherwise throws a NullPointerException naming the first
 * one missing.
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

public final class ActivityPermisosRechazadosBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other bindings here, because bind casts the given view to
   * that class; changing the layout's top element means changing this type as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final AppCompatImageView imvPermission;

  @NonNull
  public final LinearLayoutCompat lyButton;

  /**
   * A binding of the included header, not a view; its getRoot is the included view itself.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarPermissionRejected;

  @NonNull
  public final AppCompatTextView tvNotePermission;

  @NonNull
  public final AppCompatTextView tvTitlePermission;

  private ActivityPermisosRechazadosBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSettings, @NonNull AppCompatImageView imvPermission,
      @NonNull LinearLayoutCompat lyButton,
      @NonNull HeaderCenterWhiteBinding toolbarPermissionRejected,
      @NonNull AppCompatTextView tvNotePermission, @NonNull AppCompatTextView tvTitlePermission) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.imvPermission = imvPermission;
    this.lyButton = lyButton;
    this.toolbarPermissionRejected = toolbarPermissionRejected;
    this.tvNotePermission = tvNotePermission;
    this.tvTitlePermission = tvTitlePermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermisosRechazadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermisosRechazadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind searches from this layout's own
    // root; attaching, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permisos_rechazados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermisosRechazadosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing; a later view is never searched once an earlier one fails.
    missingId: {
      id = R.id.btnSettings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imvPermission;
      AppCompatImageView imvPermission = ViewBindings.findChildViewById(rootView, id);
      if (imvPermission == null) {
        break missingId;
      }

      id = R.id.lyButton;
      LinearLayoutCompat lyButton = ViewBindings.findChildViewById(rootView, id);
      if (lyButton == null) {
        break missingId;
      }

      id = R.id.toolbar_permission_rejected;
      View toolbarPermissionRejected = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermissionRejected == null) {
        break missingId;
      }
      // The header's own bind checks its inner views and may throw before the text views below are
      // even looked up.
      HeaderCenterWhiteBinding binding_toolbarPermissionRejected = HeaderCenterWhiteBinding.bind(toolbarPermissionRejected);

      id = R.id.tvNotePermission;
      AppCompatTextView tvNotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotePermission == null) {
        break missingId;
      }

      id = R.id.tvTitlePermission;
      AppCompatTextView tvTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePermission == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded; a root that is not a RelativeLayout
      // fails here with ClassCastException instead.
      return new ActivityPermisosRechazadosBinding((RelativeLayout) rootView, btnSettings,
          imvPermission, lyButton, binding_toolbarPermissionRejected, tvNotePermission,
          tvTitlePermission);
    }
    // Example: with tvNotePermission absent, the first four lookups pass, the fifth leaves id at
    // R.id.tvNotePermission, and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
