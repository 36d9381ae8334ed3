/*
 * Gives typed access to the activity_mesa_regalos_mis_mesas layout: a TextView named numeberItems,
 * a RecyclerView, and an included toolbar wrapped in its own ToolbarGeneralBinding. inflate builds
 * the view tree and delegates to bind. bind finds the three views under the root in that order and
 * builds the instance through the private constructor. The fields are fixed from then on, and
 * getRoot returns the LinearLayout root.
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

public final class ActivityMesaRegalosMisMesasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numeberItems;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityMesaRegalosMisMesasBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numeberItems, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.numeberItems = numeberItems;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosMisMesasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosMisMesasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesa_regalos_mis_mesas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosMisMesasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order numeberItems, recyclerView, toolbar, and the first null breaks out
    // with id naming that view. For example, when only the list is absent, id equals
    // R.id.recyclerView and the toolbar is never checked.
    missingId: {
      id = R.id.numeberItems;
      TextView numeberItems = ViewBindings.findChildViewById(rootView, id);
      if (numeberItems == null) {
        break missingId;
      }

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
      // The include's own children are verified here, so this call can throw for a view inside the
      // toolbar layout even when all three IDs above were found.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      return new ActivityMesaRegalosMisMesasBinding((LinearLayout) rootView, numeberItems,
          recyclerView, binding_toolbar);
    }
    // Runs only after a break and turns the failed numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
