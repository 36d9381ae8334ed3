/*
 * Gives typed, direct references to the six child views of the item_track_product layout under its
 * RelativeLayout root: the dot image, date, hour and status texts, and the two line views. Both
 * inflate overloads end in bind, which checks that every required child exists before the private
 * constructor stores it. Fields are final, so an instance never changes after bind returns.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ItemTrackProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imvDot;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  private ItemTrackProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imvDot, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvStatus,
      @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.imvDot = imvDot;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvStatus = tvStatus;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout parameters and the
    // add happens explicitly below. When attachToParent is true, the caller must pass a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_track_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, and a null result breaks out of the
    // labeled block. This leaves id holding the first missing view for the shared error path
    // below.
    missingId: {
      id = R.id.imvDot;
      AppCompatImageView imvDot = ViewBindings.findChildViewById(rootView, id);
      if (imvDot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemTrackProductBinding((RelativeLayout) rootView, imvDot, tvDate, tvHour, tvStatus,
          vLineBottom, vLineTop);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tvHour
    // yields a message ending in com.melvirel.claroshop:id/tvHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
