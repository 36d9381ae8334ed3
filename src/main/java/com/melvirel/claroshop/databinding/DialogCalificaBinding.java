/*
 * Binds a LinearLayout-rooted dialog layout with MaterialButtons btnCalificar and btnDespues,
 * ImageView icClose and TextView tvName. The inflate overloads create the tree and pass it to
 * bind, which finds the four children by id in a set order and builds the binding only once every
 * one is present. Callers then reach the views through the public final fields or getRoot.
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

public final class DialogCalificaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCalificar;

  @NonNull
  public final MaterialButton btnDespues;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvName;

  private DialogCalificaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCalificar, @NonNull MaterialButton btnDespues,
      @NonNull ImageView icClose, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCalificar = btnCalificar;
    this.btnDespues = btnDespues;
    this.icClose = icClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalificaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalificaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and honored by the addView call below instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_califica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalificaBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order is btn_calificar, btn_despues, ic_close, tv_name; when several ids are absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.btn_calificar;
      MaterialButton btnCalificar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalificar == null) {
        break missingId;
      }

      id = R.id.btn_despues;
      MaterialButton btnDespues = ViewBindings.findChildViewById(rootView, id);
      if (btnDespues == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every child is found, so a wrongly typed root
      // fails with a ClassCastException rather than the missing-id error.
      return new DialogCalificaBinding((LinearLayout) rootView, btnCalificar, btnDespues, icClose,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
