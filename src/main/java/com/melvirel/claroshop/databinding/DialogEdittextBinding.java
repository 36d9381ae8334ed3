/*
 * Holds typed references to the views of the dialog_edittext layout, whose root is a LinearLayout.
 * inflate creates the tree, and bind checks six required ids in a fixed order, throwing on the
 * first absent one. A full match reaches the private constructor, which stores two TextView fields
 * named as buttons, a TextInputEditText, its TextInputLayout field and two more TextViews.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is non-null and set once, because only bind calls the private constructor, and only
 * after all six views are found.
 */
public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than Button, so the binding gives it only TextView and View behavior.
   */
  @NonNull
  public final TextView btnAceptar;

  @NonNull
  public final TextView btnCancelar;

  @NonNull
  public final TextInputEditText edField;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout txtInputField;

  private DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAceptar,
      @NonNull TextView btnCancelar, @NonNull TextInputEditText edField, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextInputLayout txtInputField) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.edField = edField;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.txtInputField = txtInputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since parent.addView would
   * then throw a NullPointerException.
   */
  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that the returned view is the layout root that bind expects;
    // parent is used only for the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a failure reports the first view in this order that is absent;
   * with both ed_field and txt_input_field missing, it names ed_field.
   */
  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_aceptar;
      TextView btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      TextView btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.ed_field;
      TextInputEditText edField = ViewBindings.findChildViewById(rootView, id);
      if (edField == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The search starts from the children of rootView, so another layout with a view of the same
      // tv_title id does not interfere as long as it lies outside this tree.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_input_field;
      TextInputLayout txtInputField = ViewBindings.findChildViewById(rootView, id);
      if (txtInputField == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every id was found.
      return new DialogEdittextBinding((LinearLayout) rootView, btnAceptar, btnCancelar, edField,
          tvMessage, tvTitle, txtInputField);
    }
    // Only reached by breaking out of the block, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
