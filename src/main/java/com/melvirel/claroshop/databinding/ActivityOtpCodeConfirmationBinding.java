/*
 * Gives typed access to the views of the activity_otp_code_confirmation layout: a MaterialButton,
 * six AppCompatEditTexts etDigit1 to etDigit6, an included toolbar held as its own binding, a
 * LinearLayoutCompat container and four text views. inflate builds the tree and passes it to bind.
 * bind finds each required child by id in declaration order and stops with a NullPointerException
 * that names the first absent id. The private constructor only stores what bind found, and getRoot
 * returns the LinearLayoutCompat at the top of the tree.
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

public final class ActivityOtpCodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnReenviar;

  /**
   * The six inputs are separate fields numbered 1 to 6. The binding offers no array or list of
   * them, so code that walks them in sequence must name each one itself.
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

  /**
   * Nested binding built over the view found under header_toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarCenterPlainBinding headerToolbar;

  @NonNull
  public final LinearLayoutCompat lyEleccion;

  @NonNull
  public final MaterialTextView tvCodeError;

  @NonNull
  public final MaterialTextView tvNoteMessage;

  @NonNull
  public final MaterialTextView tvResendCodeChange;

  @NonNull
  public final AppCompatTextView tvTimeCount;

  /**
   * Private, so every instance comes from bind with all fourteen views present; the arguments are
   * stored as given.
   */
  private ActivityOtpCodeConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnReenviar, @NonNull AppCompatEditText etDigit1,
      @NonNull AppCompatEditText etDigit2, @NonNull AppCompatEditText etDigit3,
      @NonNull AppCompatEditText etDigit4, @NonNull AppCompatEditText etDigit5,
      @NonNull AppCompatEditText etDigit6, @NonNull ToolbarCenterPlainBinding headerToolbar,
      @NonNull LinearLayoutCompat lyEleccion, @NonNull MaterialTextView tvCodeError,
      @NonNull MaterialTextView tvNoteMessage, @NonNull MaterialTextView tvResendCodeChange,
      @NonNull AppCompatTextView tvTimeCount) {
    this.rootView = rootView;
    this.btnReenviar = btnReenviar;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.etDigit5 = etDigit5;
    this.etDigit6 = etDigit6;
    this.headerToolbar = headerToolbar;
    this.lyEleccion = lyEleccion;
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
  public static ActivityOtpCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so a non-null parent still supplies layout
    // parameters. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_otp_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpCodeConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from btnReenviar through the digits in order 1 to 6, then the rest. A layout
    // lacking both etDigit4 and etDigit6 reports etDigit4.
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

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never sees null.
      ToolbarCenterPlainBinding binding_headerToolbar = ToolbarCenterPlainBinding.bind(headerToolbar);

      id = R.id.ly_eleccion;
      LinearLayoutCompat lyEleccion = ViewBindings.findChildViewById(rootView, id);
      if (lyEleccion == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayoutCompat; any other type throws
      // ClassCastException after all lookups succeed.
      return new ActivityOtpCodeConfirmationBinding((LinearLayoutCompat) rootView, btnReenviar,
          etDigit1, etDigit2, etDigit3, etDigit4, etDigit5, etDigit6, binding_headerToolbar,
          lyEleccion, tvCodeError, tvNoteMessage, tvResendCodeChange, tvTimeCount);
    }
    // Resolves the numeric id to its full package:id/entry name. A missing tvTimeCount gives a
    // message ending in id/tvTimeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
