/*
 * Binds the activity_permisos layout. inflate builds the view tree, and bind resolves its button
 * and its included toolbar and exposes them as final fields, with getRoot returning the outer
 * LinearLayoutCompat. bind checks the button before the toolbar and throws a NullPointerException
 * naming the first required id it cannot find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPermisosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final ToolbarPlainTwolinesBinding toolbarPermission;

  private ActivityPermisosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnContinuar, @NonNull ToolbarPlainTwolinesBinding toolbarPermission) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.toolbarPermission = toolbarPermission;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermisosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermisosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_permisos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermisosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.toolbar_permission;
      View toolbarPermission = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermission == null) {
        break missingId;
      }
      // The included toolbar is wrapped by its own binding class, whose bind checks the views
      // inside it.
      ToolbarPlainTwolinesBinding binding_toolbarPermission = ToolbarPlainTwolinesBinding.bind(toolbarPermission);

      return new ActivityPermisosBinding((LinearLayoutCompat) rootView, btnContinuar,
          binding_toolbarPermission);
    }
    // id still holds the id from the failed lookup, for example R.id.toolbar_permission when only
    // the button was found; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
