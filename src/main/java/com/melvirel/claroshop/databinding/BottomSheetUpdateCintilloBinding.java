/*
 * Wraps the bottom_sheet_update_cintillo layout in references to its LinearLayoutCompat root and
 * four children: the update button, a close image, and the tvRemember and tvTitleBottom texts.
 * Both inflate methods end in bind. bind checks each child by id in order and constructs the
 * binding only when all four exist. Otherwise it throws a NullPointerException that names the
 * first missing id.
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

public final class BottomSheetUpdateCintilloBinding implements ViewBinding {
  /**
   * Exposed through getRoot; final and set once by the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatTextView tvRemember;

  @NonNull
  public final AppCompatTextView tvTitleBottom;

  /**
   * Private; bind passes only views it has confirmed as non-null.
   */
  private BottomSheetUpdateCintilloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnUpdate, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatTextView tvRemember, @NonNull AppCompatTextView tvTitleBottom) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imvClose = imvClose;
    this.tvRemember = tvRemember;
    this.tvTitleBottom = tvTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUpdateCintilloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUpdateCintilloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_update_cintillo, parent, false);
    // A null parent with attachToParent true makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUpdateCintilloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btnUpdate and imvClose exist but tvRemember does not, id holds R.id.tvRemember at the
    // break, and tvTitleBottom is not searched.
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvRemember;
      AppCompatTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      // All four lookups have returned non-null; the cast needs the layout root to be a
      // LinearLayoutCompat.
      return new BottomSheetUpdateCintilloBinding((LinearLayoutCompat) rootView, btnUpdate, imvClose,
          tvRemember, tvTitleBottom);
    }
    // Turns the numeric id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
