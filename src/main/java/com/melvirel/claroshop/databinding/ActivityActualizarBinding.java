/*
 * Holds typed references to the views of the activity_actualizar layout, so callers do not have to
 * look them up by id themselves. Both inflate overloads build the layout and pass its root to
 * bind. bind can also take a root that is already inflated. It finds the text container, the
 * toolbar and the version text, in that order, and only then calls the private constructor, so a
 * returned binding has every field set.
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

public final class ActivityActualizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTexto;

  /**
   * Binding of the included toolbar layout rather than a plain view, made by
   * ToolbarGeneralSearsBinding.bind; its inner views are reached through it.
   */
  @NonNull
  public final ToolbarGeneralSearsBinding toolbar;

  @NonNull
  public final TextView tvVersion;

  private ActivityActualizarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyTexto,
      @NonNull ToolbarGeneralSearsBinding toolbar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.lyTexto = lyTexto;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActualizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActualizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_actualizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActualizarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ly_texto;
      LinearLayout lyTexto = ViewBindings.findChildViewById(rootView, id);
      if (lyTexto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralSearsBinding binding_toolbar = ToolbarGeneralSearsBinding.bind(toolbar);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityActualizarBinding((LinearLayout) rootView, lyTexto, binding_toolbar,
          tvVersion);
    }
    // Reached only through a break, so id still names the lookup that failed, e.g. tv_version if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
