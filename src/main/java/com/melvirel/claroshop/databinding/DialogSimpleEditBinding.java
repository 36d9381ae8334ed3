/*
 * Wraps the root LinearLayout of the dialog_simple_edit layout together with its button, text
 * input field, close icon and title, so callers reach them through final fields instead of
 * repeated lookups. Callers either call inflate, which inflates the layout and then calls bind, or
 * call bind on a view they already hold, and getRoot hands back that same root. All four child
 * fields are set once in the private constructor and are non-null on any instance, because bind
 * throws rather than build an object with a missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSimpleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView txtTitle;

  private DialogSimpleEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn,
      @NonNull TextInputLayout editText, @NonNull ImageView icClose, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.editText = editText;
    this.icClose = icClose;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater returns the layout root itself and not the
    // parent. Attaching happens separately below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new DialogSimpleEditBinding((LinearLayout) rootView, btn, editText, icClose, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
