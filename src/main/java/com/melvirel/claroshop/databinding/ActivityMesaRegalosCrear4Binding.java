/*
 * Binds the activity_mesa_regalos_crear4 layout to a LinearLayout root, a RecyclerView and the
 * toolbar wrapped in a ToolbarGeneralBinding. The inflate overloads create the tree, and bind
 * looks up both ids before calling the private constructor. A missing view ends binding with a
 * NullPointerException naming its id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosCrear4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityMesaRegalosCrear4Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCrear4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrear4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrear4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the instance is built.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      return new ActivityMesaRegalosCrear4Binding((LinearLayout) rootView, recyclerView,
          binding_toolbar);
    }
    // Reached only through a break, with id holding the failing lookup; for example, the message
    // ends in id/toolbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
