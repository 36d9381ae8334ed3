/*
 * Binds the bottom_sheet_cp layout to typed fields: a LinearLayout root holding a
 * ConstraintLayout, a RecyclerView and a TextView. inflate and bind follow one path: the layout is
 * inflated, then bind resolves the three children and throws if any of them is missing. The root
 * itself is published twice, through getRoot and as bottomSheet.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class BottomSheetCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind casts the root view once and stores it here and in rootView, so both
   * fields hold the same object.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout btnIntroducirCp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView4;

  private BottomSheetCpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ConstraintLayout btnIntroducirCp, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnIntroducirCp = btnIntroducirCp;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the new root; parent still shapes its layout
    // params and is attached to only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.bottom_sheet_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    missingId: {
      // Checked in the order btn_introducir_cp, recyclerView, textView4; the first missing one
      // ends the block with id set to it.
      id = R.id.btn_introducir_cp;
      ConstraintLayout btnIntroducirCp = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroducirCp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the earlier cast, before any
      // lookup ran.
      return new BottomSheetCpBinding((LinearLayout) rootView, bottomSheet, btnIntroducirCp,
          recyclerView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
