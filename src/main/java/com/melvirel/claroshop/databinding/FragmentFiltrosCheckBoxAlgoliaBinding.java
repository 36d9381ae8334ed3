/*
 * Binds the views of the layout inflated below into seven typed fields under a LinearLayout root,
 * among them a RecyclerView and a MaterialButton. The two inflate overloads build the tree and
 * delegate to bind. bind looks up each child in order and either returns the complete binding or
 * throws naming the first missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Each field is final and non-null once bind returns, so holders may read them without checks.
 */
public final class FragmentFiltrosCheckBoxAlgoliaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAplicar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout limpiar;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView nameFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFiltrosCheckBoxAlgoliaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAplicar, @NonNull ImageView imgBack,
      @NonNull LinearLayout limpiar, @NonNull LinearLayout linearLayout5,
      @NonNull TextView nameFilter, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAplicar = btnAplicar;
    this.imgBack = imgBack;
    this.limpiar = limpiar;
    this.linearLayout5 = linearLayout5;
    this.nameFilter = nameFilter;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltrosCheckBoxAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltrosCheckBoxAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root, not the parent;
    // attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filtros_check_box_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltrosCheckBoxAlgoliaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order is btnAplicar, img_back, limpiar, linearLayout5, nameFilter, recyclerView,
    // toolbar; because id is set just before each lookup, the exception names the first of these
    // that is absent.
    missingId: {
      id = R.id.btnAplicar;
      MaterialButton btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.limpiar;
      LinearLayout limpiar = ViewBindings.findChildViewById(rootView, id);
      if (limpiar == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.nameFilter;
      TextView nameFilter = ViewBindings.findChildViewById(rootView, id);
      if (nameFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast, and only after all
      // seven lookups have succeeded.
      return new FragmentFiltrosCheckBoxAlgoliaBinding((LinearLayout) rootView, btnAplicar, imgBack,
          limpiar, linearLayout5, nameFilter, recyclerView, toolbar);
    }
    // Turns the failing numeric id into its resource name for the message thrown next as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
