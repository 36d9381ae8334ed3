/*
 * Binds the FrameLayout root of fragment_dialog_error to three included layouts, each wrapped in
 * its own nested binding: an error view, a generic error view and an info view. bind looks them up
 * in the order vError, vErrorGeneric, vInfo, and builds each nested binding as soon as its view is
 * found. The returned object exposes all three nested bindings at once, so every include must
 * exist in the layout.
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

public final class FragmentDialogErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogFullscreenErrorBinding vError;

  @NonNull
  public final DialogFullscreenGenericBinding vErrorGeneric;

  @NonNull
  public final DialogFullscreenInfoBinding vInfo;

  private FragmentDialogErrorBinding(@NonNull FrameLayout rootView,
      @NonNull DialogFullscreenErrorBinding vError,
      @NonNull DialogFullscreenGenericBinding vErrorGeneric,
      @NonNull DialogFullscreenInfoBinding vInfo) {
    this.rootView = rootView;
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
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.vError;
      View vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }
      // The vError binding is built before vErrorGeneric is even looked up, so anything thrown
      // inside this nested bind stops this bind before the later ids are checked.
      DialogFullscreenErrorBinding vErrorBinding = DialogFullscreenErrorBinding.bind(vError);

      id = R.id.vErrorGeneric;
      View vErrorGeneric = ViewBindings.findChildViewById(rootView, id);
      if (vErrorGeneric == null) {
        break missingId;
      }
      DialogFullscreenGenericBinding vErrorGenericBinding = DialogFullscreenGenericBinding.bind(vErrorGeneric);

      id = R.id.vInfo;
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }
      DialogFullscreenInfoBinding vInfoBinding = DialogFullscreenInfoBinding.bind(vInfo);

      return new FragmentDialogErrorBinding((FrameLayout) rootView, vErrorBinding,
          vErrorGenericBinding, vInfoBinding);
    }
    // Example: with vError and vErrorGeneric present but vInfo absent, two nested bindings are
    // built and id holds R.id.vInfo at the break. The message then ends with the resource name for
    // vInfo, and the two built bindings are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
