/*
 * Binds the activity_mesa_regalos_crear_dir layout: a LinearLayout root holding a scroll view plus
 * two included subtrees, each wrapped in its own binding. inflate builds the tree and delegates to
 * bind. bind looks up the three ids in order and returns an instance only when all are present;
 * otherwise it throws a NullPointerException naming the first id it missed.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosCrearDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the form subtree, so its inner fields are reached through this nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final ContainerFormCreateDirBinding formDir;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityMesaRegalosCrearDirBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerFormCreateDirBinding formDir, @NonNull ScrollView scrollView,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.formDir = formDir;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCrearDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrearDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so parent only
    // supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrearDirBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.formDir;
      View formDir = ViewBindings.findChildViewById(rootView, id);
      if (formDir == null) {
        break missingId;
      }
      // The form binding is built before scrollView is checked, so a missing scrollView or toolbar
      // discards it and still throws.
      ContainerFormCreateDirBinding binding_formDir = ContainerFormCreateDirBinding.bind(formDir);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      return new ActivityMesaRegalosCrearDirBinding((LinearLayout) rootView, binding_formDir,
          scrollView, binding_toolbar);
    }
    // Example: if only the toolbar is absent, id holds R.id.toolbar here and the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
