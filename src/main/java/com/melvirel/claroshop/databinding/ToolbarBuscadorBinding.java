/*
 * Binds the toolbar_buscador layout, giving typed access to its ConstraintLayout root and to five
 * views: four found by id and one, lyRoot, that is the root itself. inflate builds the tree and
 * passes it to bind, or bind can be called on an existing tree. A missing child stops bind with a
 * NullPointerException naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ToolbarBuscadorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cBuscador;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Refers to the same object as rootView, because bind sets both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final TextView tvBuscador;

  private ToolbarBuscadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cBuscador, @NonNull ImageView imgBarcode,
      @NonNull LinearLayout linearLayout8, @NonNull ConstraintLayout lyRoot,
      @NonNull TextView tvBuscador) {
    this.rootView = rootView;
    this.cBuscador = cBuscador;
    this.imgBarcode = imgBarcode;
    this.linearLayout8 = linearLayout8;
    this.lyRoot = lyRoot;
    this.tvBuscador = tvBuscador;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind needs. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_buscador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBuscadorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view. For
    // example, it is R.id.img_barcode when c_buscador is found but img_barcode is not.
    missingId: {
      id = R.id.c_buscador;
      ConstraintLayout cBuscador = ViewBindings.findChildViewById(rootView, id);
      if (cBuscador == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // lyRoot is the root itself, so it is taken by a cast rather than a lookup, which searches
      // only below the root. A root that is not a ConstraintLayout fails here with a
      // ClassCastException before tv_buscador is checked.
      ConstraintLayout lyRoot = (ConstraintLayout) rootView;

      id = R.id.tv_buscador;
      TextView tvBuscador = ViewBindings.findChildViewById(rootView, id);
      if (tvBuscador == null) {
        break missingId;
      }

      return new ToolbarBuscadorBinding((ConstraintLayout) rootView, cBuscador, imgBarcode,
          linearLayout8, lyRoot, tvBuscador);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
