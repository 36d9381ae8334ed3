/*
 * Binds the RelativeLayout root of dialog_success_ayuda_dinamica to its home button and to two
 * AppCompatTextView fields for the body and the title. An instance comes from bind, called
 * directly or after inflate. It is also built as the nested vSuccess part of
 * FragmentDialogAyudaDinamicaBinding, whose bind passes in the included view it finds under that
 * id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSuccessAyudaDinamicaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSuccessAyudaDinamicaBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnHome, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessAyudaDinamicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAyudaDinamicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success_ayuda_dinamica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAyudaDinamicaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: btnHome first,
      // then tvBody, then tvTitle.
      id = R.id.btnHome;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // When FragmentDialogAyudaDinamicaBinding does the binding, rootView is the included
      // vSuccess view. That view must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DialogSuccessAyudaDinamicaBinding((RelativeLayout) rootView, btnHome, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
