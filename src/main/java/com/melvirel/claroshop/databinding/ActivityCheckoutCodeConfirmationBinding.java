/*
 * Gathers the views of the activity_checkout_code_confirmation layout: six edit fields etDigit1 to
 * etDigit6, a button, several text views, a LinearLayoutCompat container and an included toolbar.
 * Instances are built only by bind, which both inflate overloads call after creating the tree.
 * bind looks up each child by id in declaration order and throws NullPointerException naming the
 * first id it cannot find. The private constructor only stores what bind found, so every public
 * field is non-null once an instance exists. The toolbar include is wrapped in
 * ToolbarCenterPlainBinding, and its inner views are reached through that binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityCheckoutCodeConfirmationBinding implements ViewBinding {
  /**
   * The LinearLayoutCompat passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnReenviar;

  /**
   * etDigit1 through etDigit6 are separate required views, each resolved by its own id, so
   * removing any one from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatEditText etDigit1;

  @NonNull
  public final AppCompatEditText etDigit2;

  @NonNull
  public final AppCompatEditText etDigit3;

  @NonNull
  public final AppCompatEditText etDigit4;

  @NonNull
  public final AppCompatEditText etDigit5;

  @NonNull
  public final AppCompatEditText etDigit6;

  @NonNull
  public final LinearLayoutCompat lyEleccion;

  /**
   * A binding of the included toolbar rather than the view itself.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarCheckoutCodeConfir;

  @NonNull
  public final MaterialTextView tvCodeError;

  @NonNull
  public final MaterialTextView tvNoteMessage;

  @NonNull
  public final MaterialTextView tvResendCodeChange;

  @NonNull
  public final AppCompatTextView tvTimeCount;

  /**
   * Private: callers get instances from bind or inflate, which make sure every argument was found.
   */
  private ActivityCheckoutCodeConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnReenviar, @NonNull AppCompatEditText etDigit1,
      @NonNull AppCompatEditText etDigit2, @NonNull AppCompatEditText etDigit3,
      @NonNull AppCompatEditText etDigit4, @NonNull AppCompatEditText etDigit5,
      @NonNull AppCompatEditText etDigit6, @NonNull LinearLayoutCompat lyEleccion,
      @NonNull ToolbarCenterPlainBinding toolbarCheckoutCodeConfir,
      @NonNull MaterialTextView tvCodeError, @NonNull MaterialTextView tvNoteMessage,
      @NonNull MaterialTextView tvResendCodeChange, @NonNull AppCompatTextView tvTimeCount) {
    this.rootView = rootView;
    this.btnReenviar = btnReenviar;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.etDigit5 = etDigit5;
    this.etDigit6 = etDigit6;
    this.lyEleccion = lyEleccion;
    this.toolbarCheckoutCodeConfir = toolbarCheckoutCodeConfir;
    this.tvCodeError = tvCodeError;
    this.tvNoteMessage = tvNoteMessage;
    this.tvResendCodeChange = tvResendCodeChange;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_checkout_code_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup leaves the inflated root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutCodeConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id unchanged, so the constructor call at the end runs
    // only when all thirteen lookups succeed.
    missingId: {
      id = R.id.btnReenviar;
      MaterialButton btnReenviar = ViewBindings.findChildViewById(rootView, id);
      if (btnReenviar == null) {
        break missingId;
      }

      id = R.id.etDigit1;
      AppCompatEditText etDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit1 == null) {
        break missingId;
      }

      id = R.id.etDigit2;
      AppCompatEditText etDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit2 == null) {
        break missingId;
      }

      id = R.id.etDigit3;
      AppCompatEditText etDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit3 == null) {
        break missingId;
      }

      id = R.id.etDigit4;
      AppCompatEditText etDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit4 == null) {
        break missingId;
      }

      id = R.id.etDigit5;
      AppCompatEditText etDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit5 == null) {
        break missingId;
      }

      id = R.id.etDigit6;
      AppCompatEditText etDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit6 == null) {
        break missingId;
      }

      id = R.id.ly_eleccion;
      LinearLayoutCompat lyEleccion = ViewBindings.findChildViewById(rootView, id);
      if (lyEleccion == null) {
        break missingId;
      }

      id = R.id.toolbar_checkout_code_confir;
      View toolbarCheckoutCodeConfir = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckoutCodeConfir == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates before the four text views below are
      // checked.
      ToolbarCenterPlainBinding binding_toolbarCheckoutCodeConfir = ToolbarCenterPlainBinding.bind(toolbarCheckoutCodeConfir);

      id = R.id.tvCodeError;
      MaterialTextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvNoteMessage;
      MaterialTextView tvNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteMessage == null) {
        break missingId;
      }

      id = R.id.tvResendCodeChange;
      MaterialTextView tvResendCodeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeChange == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      AppCompatTextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayoutCompat; any other type
      // throws ClassCastException.
      return new ActivityCheckoutCodeConfirmationBinding((LinearLayoutCompat) rootView, btnReenviar,
          etDigit1, etDigit2, etDigit3, etDigit4, etDigit5, etDigit6, lyEleccion,
          binding_toolbarCheckoutCodeConfir, tvCodeError, tvNoteMessage, tvResendCodeChange,
          tvTimeCount);
    }
    // Converts the failed id to package:id/name form; for example, a layout without etDigit4
    // produces a message ending in :id/etDigit4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
