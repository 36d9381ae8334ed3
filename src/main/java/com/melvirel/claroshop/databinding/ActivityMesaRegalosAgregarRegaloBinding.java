/*
 * Gives typed access to the views of the activity_mesa_regalos_agregar_regalo layout: an image, an
 * editable text field, a list, a label and the toolbar, which is held as its own nested binding.
 * inflate creates the view tree and hands it to bind, which finds each required child by ID and
 * only then calls the private constructor, so a missing view ends in a NullPointerException
 * instead of a partly filled object.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosAgregarRegaloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final EditText link;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvCategorias;

  private ActivityMesaRegalosAgregarRegaloBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView17, @NonNull EditText link, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvCategorias) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.link = link;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCategorias = tvCategorias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosAgregarRegaloBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosAgregarRegaloBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams, and the addView below does the
    // attaching when requested; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_agregar_regalo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosAgregarRegaloBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If the toolbar view is the first one missing, the break leaves id equal to R.id.toolbar,
    // because each assignment to id comes before its lookup.
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.link;
      EditText link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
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
      // The toolbar is wrapped here, before tvCategorias is looked up, so the nested binding is
      // built even when that last lookup then fails.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvCategorias;
      TextView tvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorias == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, and bind only learns that after all five
      // lookups succeed.
      return new ActivityMesaRegalosAgregarRegaloBinding((LinearLayout) rootView, imageView17, link,
          recyclerView, binding_toolbar, tvCategorias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
