/*
 * Binds the dialog_fragment_solicitar_credito layout's four required descendants to final fields
 * under a ConstraintLayout root: a MaterialButton, a MaterialCardView, a LinearLayout and a
 * TextView. The inflate overloads create the tree and pass its root to bind. bind looks each id up
 * in turn and either builds the instance or throws, naming the first absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogFragmentSolicitarCreditoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoCredit;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView salir;

  private DialogFragmentSolicitarCreditoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoCredit, @NonNull MaterialCardView cvContent,
      @NonNull LinearLayout linearLayout12, @NonNull TextView salir) {
    this.rootView = rootView;
    this.btnGoCredit = btnGoCredit;
    this.cvContent = cvContent;
    this.linearLayout12 = linearLayout12;
    this.salir = salir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSolicitarCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSolicitarCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while returning the root itself rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_solicitar_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSolicitarCreditoBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // Lookups run btnGoCredit, cvContent, linearLayout12, salir; if cvContent and salir are both
    // missing, the exception names cvContent.
    missingId: {
      id = R.id.btnGoCredit;
      MaterialButton btnGoCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCredit == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.salir;
      TextView salir = ViewBindings.findChildViewById(rootView, id);
      if (salir == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's root to be that type; any other root
      // throws ClassCastException here.
      return new DialogFragmentSolicitarCreditoBinding((ConstraintLayout) rootView, btnGoCredit,
          cvContent, linearLayout12, salir);
    }
    // Only reached through a break, so id is the failing lookup's id and getResourceName can
    // resolve it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
