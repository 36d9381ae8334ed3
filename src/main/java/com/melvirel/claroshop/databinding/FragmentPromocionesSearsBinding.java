/*
 * Gives typed access to the one required child, ly_promociones, inside a FrameLayout root. Both
 * inflate overloads end in bind, which looks that child up under the root. bind returns a binding
 * holding it, or throws an exception carrying the id's resource name when it is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * The ly_promociones id is looked up only under this binding's own root, so other layouts that use
 * the same id do not interfere.
 */
public final class FragmentPromocionesSearsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyPromociones;

  private FragmentPromocionesSearsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyPromociones) {
    this.rootView = rootView;
    this.lyPromociones = lyPromociones;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocionesSearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocionesSearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_promociones_sears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocionesSearsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ly_promociones;
      LinearLayout lyPromociones = ViewBindings.findChildViewById(rootView, id);
      if (lyPromociones == null) {
        break missingId;
      }

      return new FragmentPromocionesSearsBinding((FrameLayout) rootView, lyPromociones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
