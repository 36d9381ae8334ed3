/*
 * Binds the dialog_cancel_confirm layout: a LinearLayout root holding MaterialButtons btnCancelNo
 * and btnCancelYes, ImageView icClose and TextView tvTitle. Construction runs from inflate to bind
 * to the private constructor. bind can also be used on its own with a view inflated elsewhere, as
 * long as that view carries all four ids.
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

public final class DialogCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelNo;

  @NonNull
  public final MaterialButton btnCancelYes;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvTitle;

  private DialogCancelConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelNo, @NonNull MaterialButton btnCancelYes,
      @NonNull ImageView icClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelNo = btnCancelNo;
    this.btnCancelYes = btnCancelYes;
    this.icClose = icClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; the addView below attaches it only on request, so a null
    // parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The first two ids are camel case and the last two snake case; each must match the layout
      // exactly, or findChildViewById returns null.
      id = R.id.btnCancelNo;
      MaterialButton btnCancelNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNo == null) {
        break missingId;
      }

      id = R.id.btnCancelYes;
      MaterialButton btnCancelYes = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelYes == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById returns the view typed by the target variable, so a view found under
      // this id but of another class fails with a ClassCastException, not the missing-id message.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCancelConfirmBinding((LinearLayout) rootView, btnCancelNo, btnCancelYes,
          icClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
