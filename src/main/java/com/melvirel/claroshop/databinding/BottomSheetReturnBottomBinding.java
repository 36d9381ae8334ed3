/*
 * Wraps the bottom_sheet_return_bottom layout in typed references to its LinearLayoutCompat root
 * and ten child views. Both inflate methods end in bind, and callers holding an already inflated
 * view can call bind directly. bind looks up each child by id in a fixed order and builds the
 * instance only when every lookup succeeds. The fields are final and set once, so a binding always
 * refers to the view tree it was built from. A missing child ends in a NullPointerException that
 * names the resource, and a root of another type fails on the cast.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetReturnBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView cvBankInfo;

  @NonNull
  public final MaterialCardView cvPaymentMethodInfo;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatImageView imvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvAmountReturn;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvPaymentMessage;

  @NonNull
  public final AppCompatTextView tvPaymentMethodDesc;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private BottomSheetReturnBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialCardView cvBankInfo,
      @NonNull MaterialCardView cvPaymentMethodInfo, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatImageView imvPaymentMethod, @NonNull AppCompatTextView tvAmountReturn,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvPaymentMessage,
      @NonNull AppCompatTextView tvPaymentMethodDesc, @NonNull AppCompatTextView tvTitleBottom) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvBankInfo = cvBankInfo;
    this.cvPaymentMethodInfo = cvPaymentMethodInfo;
    this.imvClose = imvClose;
    this.imvPaymentMethod = imvPaymentMethod;
    this.tvAmountReturn = tvAmountReturn;
    this.tvBankName = tvBankName;
    this.tvPaymentMessage = tvPaymentMessage;
    this.tvPaymentMethodDesc = tvPaymentMethodDesc;
    this.tvTitleBottom = tvTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReturnBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReturnBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_return_bottom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetReturnBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly that view: if
    // btnConfirm is found but cvBankInfo is not, id holds R.id.cvBankInfo and the eight later
    // lookups never run.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cvBankInfo;
      MaterialCardView cvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBankInfo == null) {
        break missingId;
      }

      id = R.id.cvPaymentMethodInfo;
      MaterialCardView cvPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethod;
      AppCompatImageView imvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvAmountReturn;
      AppCompatTextView tvAmountReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountReturn == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvPaymentMessage;
      AppCompatTextView tvPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMessage == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodDesc;
      AppCompatTextView tvPaymentMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the layout's root
      // element to be a LinearLayoutCompat.
      return new BottomSheetReturnBottomBinding((LinearLayoutCompat) rootView, btnConfirm,
          cvBankInfo, cvPaymentMethodInfo, imvClose, imvPaymentMethod, tvAmountReturn, tvBankName,
          tvPaymentMessage, tvPaymentMethodDesc, tvTitleBottom);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
