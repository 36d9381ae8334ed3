/*
 * Binds the bottom_sheet_cancel_rejected layout: a LinearLayoutCompat root with a close image, a
 * title, a message text, a help text and an accept button. Callers inflate it, which routes
 * through bind, or bind an existing root directly. bind checks the five child ids in a fixed order
 * and constructs the binding only once all of them resolve, so every public field is non-null
 * after it returns.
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
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetCancelRejectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final MaterialTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvMessageCancel;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  /**
   * Private: the only caller is bind, after each view has been found.
   */
  private BottomSheetCancelRejectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAccept, @NonNull AppCompatImageView imvClose,
      @NonNull MaterialTextView tvHelp, @NonNull AppCompatTextView tvMessageCancel,
      @NonNull AppCompatTextView tvTitleBottom) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imvClose = imvClose;
    this.tvHelp = tvHelp;
    this.tvMessageCancel = tvMessageCancel;
    this.tvTitleBottom = tvTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than passed to the inflater,
    // because inflating attached would return parent, not the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_rejected, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the one-argument overload passes false with a
      // null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelRejectedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // tvHelp is taken as a MaterialTextView while the title and message use AppCompatTextView;
      // the assignment casts to the declared type, so a view of another class with this id throws
      // ClassCastException here.
      id = R.id.tvHelp;
      MaterialTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvMessageCancel;
      AppCompatTextView tvMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCancel == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      return new BottomSheetCancelRejectedBinding((LinearLayoutCompat) rootView, btnAccept, imvClose,
          tvHelp, tvMessageCancel, tvTitleBottom);
    }
    // id still holds the failing lookup, for example R.id.tvHelp when tvHelp is absent, and its
    // resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
