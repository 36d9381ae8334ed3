/*
 * Binds the bottom_sheet_credit_available_info layout, a LinearLayoutCompat root with a close
 * image and a description text, to typed fields. inflate creates the views and passes the root to
 * bind. bind resolves both children by id and builds the binding only when both exist.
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

public final class BottomSheetCreditAvailableInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  private BottomSheetCreditAvailableInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvClose, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreditAvailableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreditAvailableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root rather than parent, so bind can be
    // handed it; addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_credit_available_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreditAvailableInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // imvClose is checked first; with both views missing, the exception names imvClose and
      // tvDesc is never looked up.
      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new BottomSheetCreditAvailableInfoBinding((LinearLayoutCompat) rootView, imvClose,
          tvDesc);
    }
    // Reached only by a break, never after the return; the message is built from the resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
