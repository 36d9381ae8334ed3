/*
 * Binds the activity_tiendas layout to four typed fields: an EditText, a RecyclerView, a nested
 * HeaderCenterWhiteBinding for the toolbar include, and a TextView. The inflate overloads create
 * the tree and pass it to bind, which looks the views up in that order. bind builds the instance
 * only if every one is present; otherwise it throws a NullPointerException with the resource name
 * of the first absent view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityTiendasBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edBuscador;

  @NonNull
  public final RecyclerView rvTiendas;

  @NonNull
  public final HeaderCenterWhiteBinding toolbar;

  @NonNull
  public final TextView tvNotFound;

  private ActivityTiendasBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText edBuscador, @NonNull RecyclerView rvTiendas,
      @NonNull HeaderCenterWhiteBinding toolbar, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.edBuscador = edBuscador;
    this.rvTiendas = rvTiendas;
    this.toolbar = toolbar;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiendasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiendasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tiendas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiendasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_buscador;
      EditText edBuscador = ViewBindings.findChildViewById(rootView, id);
      if (edBuscador == null) {
        break missingId;
      }

      id = R.id.rvTiendas;
      RecyclerView rvTiendas = ViewBindings.findChildViewById(rootView, id);
      if (rvTiendas == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is checked for presence first and then wrapped, so callers reach the header's
      // inner views through the toolbar field rather than through this root.
      HeaderCenterWhiteBinding binding_toolbar = HeaderCenterWhiteBinding.bind(toolbar);

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new ActivityTiendasBinding((LinearLayoutCompat) rootView, edBuscador, rvTiendas,
          binding_toolbar, tvNotFound);
    }
    // Example: with ed_buscador and rvTiendas present but toolbar absent, id is R.id.toolbar here,
    // and tv_not_found is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
