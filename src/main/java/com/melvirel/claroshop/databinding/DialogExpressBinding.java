/*
 * Holds typed references to the two required views of the dialog_express layout, a MaterialButton
 * and an ImageView, under a LinearLayout root. inflate builds the tree, and bind finds both views
 * by id before the private constructor stores them. A missing view stops bind with an exception
 * naming its id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class DialogExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnterado;

  @NonNull
  public final ImageView icClose;

  private DialogExpressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEnterado,
      @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnEnterado = btnEnterado;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here so that the layout root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.dialog_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_enterado is checked before ic_close, so when both are missing, the message names
   * btn_enterado.
   */
  @NonNull
  public static DialogExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_enterado;
      MaterialButton btnEnterado = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterado == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // lookups succeed.
      return new DialogExpressBinding((LinearLayout) rootView, btnEnterado, icClose);
    }
    // id holds the lookup that failed; its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
