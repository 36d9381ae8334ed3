/*
 * Binds the activity_historial_ultimo_visto layout, whose LinearLayout root holds an included
 * header and a RecyclerView. inflate builds the tree and passes its root to bind. bind finds both
 * children by ID, wraps the header in a HeaderToolbarHistorialUltimoVistoBinding, and throws,
 * naming the ID, if either is absent.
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

public final class ActivityHistorialUltimoVistoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included header, so its children are reached through this object's
   * fields rather than by ID.
   */
  @NonNull
  public final HeaderToolbarHistorialUltimoVistoBinding headerToolbarHistorialUltimoVisto;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHistorialUltimoVistoBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderToolbarHistorialUltimoVistoBinding headerToolbarHistorialUltimoVisto,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerToolbarHistorialUltimoVisto = headerToolbarHistorialUltimoVisto;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorialUltimoVistoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorialUltimoVistoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_historial_ultimo_visto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorialUltimoVistoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only two lookups: if the header view is absent the break happens at once and the
    // RecyclerView is never looked up.
    missingId: {
      id = R.id.header_toolbar_historial_ultimo_visto;
      View headerToolbarHistorialUltimoVisto = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbarHistorialUltimoVisto == null) {
        break missingId;
      }
      HeaderToolbarHistorialUltimoVistoBinding binding_headerToolbarHistorialUltimoVisto = HeaderToolbarHistorialUltimoVistoBinding.bind(headerToolbarHistorialUltimoVisto);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityHistorialUltimoVistoBinding((LinearLayout) rootView,
          binding_headerToolbarHistorialUltimoVisto, recyclerView);
    }
    // The message carries the resource name of whichever ID was tried last, such as the
    // recyclerView entry when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
