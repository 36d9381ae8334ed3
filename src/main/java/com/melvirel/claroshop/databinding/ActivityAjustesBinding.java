/*
 * Gives typed access to the views of the activity_ajustes layout: three TextViews and a toolbar
 * under a LinearLayout root. inflate creates the layout and hands its root to bind. bind resolves
 * the four ids in a fixed order, wraps the toolbar view in ToolbarGeneralBinding and builds the
 * instance through the private constructor. If any view is absent, bind throws before an instance
 * exists, so callers never get a binding with an unset field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityAjustesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final TextView btnLogOut;

  /**
   * A nested binding over the included toolbar layout, not a plain View; read its inner views
   * through this object.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView version;

  private ActivityAjustesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeleteAccount, @NonNull TextView btnLogOut,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogOut = btnLogOut;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjustesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjustesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only shapes layout parameters; the manual
    // addView below needs parent non-null when attaching.
    View root = inflater.inflate(R.layout.activity_ajustes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjustesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first absent id: if both btn_log_out and version are missing, the
    // exception names btn_log_out, because version is never searched.
    missingId: {
      id = R.id.btn_delete_account;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException.
      return new ActivityAjustesBinding((LinearLayout) rootView, btnDeleteAccount, btnLogOut,
          binding_toolbar, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
