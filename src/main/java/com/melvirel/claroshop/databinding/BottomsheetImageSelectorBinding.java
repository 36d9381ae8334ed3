/*
 * Wraps the bottomsheet_image_selector layout in typed references to its LinearLayoutCompat root
 * and three children: a close image and the tvGallery and tvTakePhoto texts. The root is also
 * exposed a second time as bottomSheetImageSelector, because that field is the root view itself
 * rather than a looked-up child. Both inflate methods end in bind, which checks the three children
 * in order. It constructs the binding only when all three are found and otherwise throws a
 * NullPointerException that names the missing id.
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

public final class BottomsheetImageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Always holds the same object as rootView, so using it or getRoot gives the same view.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheetImageSelector;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  private BottomsheetImageSelectorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetImageSelector, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatTextView tvGallery, @NonNull AppCompatTextView tvTakePhoto) {
    this.rootView = rootView;
    this.bottomSheetImageSelector = bottomSheetImageSelector;
    this.imvClose = imvClose;
    this.tvGallery = tvGallery;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, which is then attached
    // to a non-null parent only on request.
    View root = inflater.inflate(R.layout.bottomsheet_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImageSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it can never trigger the break; a
      // root of another type throws ClassCastException before any child is searched.
      LinearLayoutCompat bottomSheetImageSelector = (LinearLayoutCompat) rootView;

      // From here each id is stored before its search: if tvGallery is missing, the break leaves
      // id as R.id.tvGallery and tvTakePhoto is skipped.
      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as
      // bottomSheetImageSelector.
      return new BottomsheetImageSelectorBinding((LinearLayoutCompat) rootView,
          bottomSheetImageSelector, imvClose, tvGallery, tvTakePhoto);
    }
    // Resolves the id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
