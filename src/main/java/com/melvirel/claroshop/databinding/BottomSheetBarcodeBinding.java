/*
 * Binds the bottom_sheet_barcode layout's button, code text field and image to typed fields under
 * a ConstraintLayout root. inflate creates the views and passes the root to bind. bind looks up
 * each child by id and either returns a fully populated binding or throws, naming the first absent
 * view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextInputEditText edCode;

  @NonNull
  public final ImageView imageView20;

  private BottomSheetBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull TextInputEditText edCode,
      @NonNull ImageView imageView20) {
    this.rootView = rootView;
    this.btn = btn;
    this.edCode = edCode;
    this.imageView20 = imageView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of parent; attaching
    // afterwards with addView gives the same tree, while bind still receives the root.
    View root = inflater.inflate(R.layout.bottom_sheet_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn is checked first, so a layout missing both btn and imageView20 reports only btn.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ed_code;
      TextInputEditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new BottomSheetBarcodeBinding((ConstraintLayout) rootView, btn, edCode, imageView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
