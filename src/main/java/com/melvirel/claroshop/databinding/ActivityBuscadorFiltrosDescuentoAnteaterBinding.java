/*
 * Binds layout activity_buscador_filtros_descuento_anteater to a LinearLayout root and three
 * required children: imgBack, radioGroup and toolbar. inflate produces the tree, bind finds each
 * child by id, and the private constructor stores them in final fields. A missing child ends bind
 * with a NullPointerException carrying that child's resource name, so no instance holds a null
 * view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityBuscadorFiltrosDescuentoAnteaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBuscadorFiltrosDescuentoAnteaterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscadorFiltrosDescuentoAnteaterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root carries no parent layout params and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscadorFiltrosDescuentoAnteaterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buscador_filtros_descuento_anteater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscadorFiltrosDescuentoAnteaterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id in `id`.
    int id;
    missingId: {
      // img_back is checked before radio_group and toolbar, and that order decides which id
      // appears in the error when several are missing.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new ActivityBuscadorFiltrosDescuentoAnteaterBinding((LinearLayout) rootView, imgBack,
          radioGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
