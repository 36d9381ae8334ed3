/*
 * Binds the item_bullet_option layout, a LinearLayout root holding a text view and a second child
 * kept only as a generic View. bind finds tv_texto and then view_c1 among the root's descendants.
 * If either is missing it throws NullPointerException with that id's resource name; otherwise it
 * casts the root and builds the binding.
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

/**
 * Item de opción con viñeta y texto.
 */
public final class ItemBulletOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTexto;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View viewC1;

  private ItemBulletOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTexto,
      @NonNull View viewC1) {
    this.rootView = rootView;
    this.tvTexto = tvTexto;
    this.viewC1 = viewC1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the root is neither attached
    // nor given parent layout params.
    View root = inflater.inflate(R.layout.item_bullet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_texto;
      TextView tvTexto = ViewBindings.findChildViewById(rootView, id);
      if (tvTexto == null) {
        break missingId;
      }

      id = R.id.view_c1;
      View viewC1 = ViewBindings.findChildViewById(rootView, id);
      if (viewC1 == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemBulletOptionBinding((LinearLayout) rootView, tvTexto, viewC1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
