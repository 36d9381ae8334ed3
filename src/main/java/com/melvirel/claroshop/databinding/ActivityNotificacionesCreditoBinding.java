/*
 * Binds the activity_notificaciones_credito layout, whose FrameLayout root holds three included
 * full-screen dialog views, each exposed through its own nested binding. bind finds each included
 * view by id, wraps it, and fails on the first one that is absent. The main field and getRoot both
 * refer to the root FrameLayout itself.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityNotificacionesCreditoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than looking it up
   * among the children.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final DialogFullscreenErrorBinding vError;

  @NonNull
  public final DialogFullscreenGenericBinding vErrorGeneric;

  @NonNull
  public final DialogFullscreenInfoBinding vInfo;

  private ActivityNotificacionesCreditoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout main, @NonNull DialogFullscreenErrorBinding vError,
      @NonNull DialogFullscreenGenericBinding vErrorGeneric,
      @NonNull DialogFullscreenInfoBinding vInfo) {
    this.rootView = rootView;
    this.main = main;
    this.vError = vError;
    this.vErrorGeneric = vErrorGeneric;
    this.vInfo = vInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificacionesCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificacionesCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notificaciones_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificacionesCreditoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast, not by child lookup, so no missing-id check applies to it. A
      // root that is not a FrameLayout throws ClassCastException before any lookup runs.
      FrameLayout main = (FrameLayout) rootView;

      // The order of checks decides which id is reported: with vError and vInfo both absent, the
      // message names vError.
      id = R.id.vError;
      View vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }
      DialogFullscreenErrorBinding binding_vError = DialogFullscreenErrorBinding.bind(vError);

      id = R.id.vErrorGeneric;
      View vErrorGeneric = ViewBindings.findChildViewById(rootView, id);
      if (vErrorGeneric == null) {
        break missingId;
      }
      DialogFullscreenGenericBinding binding_vErrorGeneric = DialogFullscreenGenericBinding.bind(vErrorGeneric);

      id = R.id.vInfo;
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }
      DialogFullscreenInfoBinding binding_vInfo = DialogFullscreenInfoBinding.bind(vInfo);

      // rootView is cast again here, so the private root field and main hold the same FrameLayout.
      return new ActivityNotificacionesCreditoBinding((FrameLayout) rootView, main, binding_vError,
          binding_vErrorGeneric, binding_vInfo);
    }
    // Builds the message from the full resource name of the first absent id, such as one ending in
    // id/vInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
