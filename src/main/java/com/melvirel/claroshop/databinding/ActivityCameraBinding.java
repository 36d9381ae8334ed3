/*
 * Binds the camera screen layout to typed references: a FrameLayout root, a floating take-photo
 * button and a CameraX PreviewView. Both inflate overloads end in bind, and callers can also pass
 * an already inflated view straight to bind. bind looks up each required child by id and builds
 * the holder only when every one is present.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btTakePhoto;

  @NonNull
  public final PreviewView pvVieFinder;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btTakePhoto, @NonNull PreviewView pvVieFinder) {
    this.rootView = rootView;
    this.btTakePhoto = btTakePhoto;
    this.pvVieFinder = pvVieFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while leaving the view detached. The addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btTakePhoto;
      FloatingActionButton btTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btTakePhoto == null) {
        break missingId;
      }

      id = R.id.pvVieFinder;
      PreviewView pvVieFinder = ViewBindings.findChildViewById(rootView, id);
      if (pvVieFinder == null) {
        break missingId;
      }

      return new ActivityCameraBinding((FrameLayout) rootView, btTakePhoto, pvVieFinder);
    }
    // id holds whichever lookup failed first. If the button is found but the preview is not, id is
    // R.id.pvVieFinder here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
