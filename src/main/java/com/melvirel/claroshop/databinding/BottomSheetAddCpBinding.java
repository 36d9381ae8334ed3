/*
 * Binds the views of the bottom_sheet_add_cp layout to typed fields: a text field with its input
 * layout, two buttons and a linear container. Both inflate overloads funnel into bind, which
 * resolves every view once. Since the private constructor is called only from bind, each instance
 * holds all five views non-null, and a layout lacking one of them fails inside bind instead.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetAddCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAplicar;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText edCp;

  @NonNull
  public final LinearLayout linearCondition;

  @NonNull
  public final TextInputLayout txtInputCp;

  private BottomSheetAddCpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAplicar, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText edCp, @NonNull LinearLayout linearCondition,
      @NonNull TextInputLayout txtInputCp) {
    this.rootView = rootView;
    this.btnAplicar = btnAplicar;
    this.btnLogin = btnLogin;
    this.edCp = edCp;
    this.linearCondition = linearCondition;
    this.txtInputCp = txtInputCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params, while
    // the call still returns the inflated root itself rather than parent, which is what bind must
    // receive; attaching happens separately just below.
    View root = inflater.inflate(R.layout.bottom_sheet_add_cp, parent, false);
    // Only this branch touches parent, so the one-argument overload, which passes null and false,
    // never dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides what gets reported: with btn_aplicar and ed_cp both missing, id still
      // holds btn_aplicar at the first break, so only that name appears.
      id = R.id.btn_aplicar;
      MaterialButton btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ed_cp;
      TextInputEditText edCp = ViewBindings.findChildViewById(rootView, id);
      if (edCp == null) {
        break missingId;
      }

      id = R.id.linear_condition;
      LinearLayout linearCondition = ViewBindings.findChildViewById(rootView, id);
      if (linearCondition == null) {
        break missingId;
      }

      id = R.id.txt_input_cp;
      TextInputLayout txtInputCp = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new BottomSheetAddCpBinding((LinearLayout) rootView, btnAplicar, btnLogin, edCp,
          linearCondition, txtInputCp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
