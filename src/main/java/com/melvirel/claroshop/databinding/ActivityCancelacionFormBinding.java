/*
 * Wraps the cancellation form layout, a RelativeLayout root holding three text inputs with their
 * TextInputLayout wrappers, a bank selector row, bank name and error labels, a button row, a
 * finish button and an included toolbar. bind resolves each required child in a fixed order, stops
 * at the first one missing and reports it by resource name. When all are found, it builds the
 * immutable holder through the private constructor. The toolbar is found as a plain View and then
 * wrapped by ToolbarCenterPlainBinding.bind, so callers reach its children through a nested
 * binding. Both inflate overloads go through bind, so the same checks apply however the layout is
 * created.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCancelacionFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFinalizar;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final TextInputEditText edClabe;

  @NonNull
  public final TextInputEditText edRFC;

  @NonNull
  public final TextInputEditText edTitular;

  @NonNull
  public final LinearLayoutCompat lyButtonActions;

  @NonNull
  public final LinearLayoutCompat lySelectBank;

  @NonNull
  public final TextInputLayout tilClabe;

  @NonNull
  public final TextInputLayout tilRFC;

  @NonNull
  public final TextInputLayout tilTitular;

  /**
   * This field holds a nested binding rather than a raw view, so the toolbar's inner views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarCancelRefound;

  @NonNull
  public final AppCompatTextView tvErrorBank;

  @NonNull
  public final AppCompatTextView tvNameBank;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null.
   */
  private ActivityCancelacionFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFinalizar, @NonNull MaterialCardView cvContent,
      @NonNull TextInputEditText edClabe, @NonNull TextInputEditText edRFC,
      @NonNull TextInputEditText edTitular, @NonNull LinearLayoutCompat lyButtonActions,
      @NonNull LinearLayoutCompat lySelectBank, @NonNull TextInputLayout tilClabe,
      @NonNull TextInputLayout tilRFC, @NonNull TextInputLayout tilTitular,
      @NonNull ToolbarCenterPlainBinding toolbarCancelRefound,
      @NonNull AppCompatTextView tvErrorBank, @NonNull AppCompatTextView tvNameBank) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.cvContent = cvContent;
    this.edClabe = edClabe;
    this.edRFC = edRFC;
    this.edTitular = edTitular;
    this.lyButtonActions = lyButtonActions;
    this.lySelectBank = lySelectBank;
    this.tilClabe = tilClabe;
    this.tilRFC = tilRFC;
    this.tilTitular = tilTitular;
    this.toolbarCancelRefound = toolbarCancelRefound;
    this.tvErrorBank = tvErrorBank;
    this.tvNameBank = tvNameBank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view gets no layout parameters from a container and stays detached, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCancelacionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelacionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters, and attachToRoot stays false.
    // The addView below does the attaching, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cancelacion_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelacionFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btnFinalizar;
      MaterialButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.edClabe;
      TextInputEditText edClabe = ViewBindings.findChildViewById(rootView, id);
      if (edClabe == null) {
        break missingId;
      }

      id = R.id.edRFC;
      TextInputEditText edRFC = ViewBindings.findChildViewById(rootView, id);
      if (edRFC == null) {
        break missingId;
      }

      id = R.id.edTitular;
      TextInputEditText edTitular = ViewBindings.findChildViewById(rootView, id);
      if (edTitular == null) {
        break missingId;
      }

      id = R.id.lyButtonActions;
      LinearLayoutCompat lyButtonActions = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActions == null) {
        break missingId;
      }

      id = R.id.lySelectBank;
      LinearLayoutCompat lySelectBank = ViewBindings.findChildViewById(rootView, id);
      if (lySelectBank == null) {
        break missingId;
      }

      id = R.id.tilClabe;
      TextInputLayout tilClabe = ViewBindings.findChildViewById(rootView, id);
      if (tilClabe == null) {
        break missingId;
      }

      id = R.id.tilRFC;
      TextInputLayout tilRFC = ViewBindings.findChildViewById(rootView, id);
      if (tilRFC == null) {
        break missingId;
      }

      id = R.id.tilTitular;
      TextInputLayout tilTitular = ViewBindings.findChildViewById(rootView, id);
      if (tilTitular == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel_refound;
      // Only the toolbar's presence is checked here. Its inner views are resolved by
      // ToolbarCenterPlainBinding.bind on the next step.
      View toolbarCancelRefound = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelRefound == null) {
        break missingId;
      }
      ToolbarCenterPlainBinding binding_toolbarCancelRefound = ToolbarCenterPlainBinding.bind(toolbarCancelRefound);

      id = R.id.tvErrorBank;
      AppCompatTextView tvErrorBank = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBank == null) {
        break missingId;
      }

      id = R.id.tvNameBank;
      AppCompatTextView tvNameBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBank == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // after all thirteen child lookups have succeeded.
      return new ActivityCancelacionFormBinding((RelativeLayout) rootView, btnFinalizar, cvContent,
          edClabe, edRFC, edTitular, lyButtonActions, lySelectBank, tilClabe, tilRFC, tilTitular,
          binding_toolbarCancelRefound, tvErrorBank, tvNameBank);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing edRFC is
    // reported with a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
