/*
 * Gives typed access to the widget_buscador_historial layout: its LinearLayout root plus four
 * required children, among them two image views, img_delete and img_ir. Inflate builds the tree
 * and bind resolves the children, throwing at the first one absent, so a returned object is always
 * complete.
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

public final class WidgetBuscadorHistorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIr;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private WidgetBuscadorHistorialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgDelete,
      @NonNull ImageView imgIr, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgDelete = imgDelete;
    this.imgIr = imgIr;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBuscadorHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBuscadorHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters here; attaching happens below so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.widget_buscador_historial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBuscadorHistorialBinding bind(@NonNull View rootView) {
    int id;
    // The search order is constraintLayout, img_delete, img_ir, txt_title; if img_ir and txt_title
    // are both missing, id stops on img_ir and the exception names it.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_ir;
      ImageView imgIr = ViewBindings.findChildViewById(rootView, id);
      if (imgIr == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new WidgetBuscadorHistorialBinding((LinearLayout) rootView, constraintLayout, imgDelete,
          imgIr, txtTitle);
    }
    // The exception is a NullPointerException carrying the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
