/*
 * Binds the views of the filters bottom sheet layout to typed fields: an apply button, two
 * FlexboxLayout containers, a close icon, a reset text and two section titles. Both inflate
 * overloads inflate R.layout.bottom_sheet_filters and pass the root to bind. bind can also be
 * called directly on a view already inflated from that layout. bind finds all seven children
 * before the private constructor runs, so a returned instance never holds a null field; a missing
 * child ends in a NullPointerException instead of a partial binding.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetFiltersBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view bind was given, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnApplyFilter;

  @NonNull
  public final FlexboxLayout flexDates;

  @NonNull
  public final FlexboxLayout flexStatus;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final MaterialTextView tvResetFilters;

  @NonNull
  public final AppCompatTextView tvTitleDates;

  @NonNull
  public final AppCompatTextView tvTitleStatus;

  /**
   * Private, so every instance comes from bind after each child has passed its null check.
   */
  private BottomSheetFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnApplyFilter, @NonNull FlexboxLayout flexDates,
      @NonNull FlexboxLayout flexStatus, @NonNull AppCompatImageView imvClose,
      @NonNull MaterialTextView tvResetFilters, @NonNull AppCompatTextView tvTitleDates,
      @NonNull AppCompatTextView tvTitleStatus) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.flexDates = flexDates;
    this.flexStatus = flexStatus;
    this.imvClose = imvClose;
    this.tvResetFilters = tvResetFilters;
    this.tvTitleDates = tvTitleDates;
    this.tvTitleStatus = tvTitleStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while the add happens below; attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.bottom_sheet_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFiltersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run as btnApplyFilter, flexDates, flexStatus, imvClose, tvResetFilters,
    // tvTitleDates, tvTitleStatus, so if flexDates and imvClose are both absent, only flexDates is
    // reported.
    missingId: {
      id = R.id.btnApplyFilter;
      MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.flexDates;
      FlexboxLayout flexDates = ViewBindings.findChildViewById(rootView, id);
      if (flexDates == null) {
        break missingId;
      }

      id = R.id.flexStatus;
      FlexboxLayout flexStatus = ViewBindings.findChildViewById(rootView, id);
      if (flexStatus == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvResetFilters;
      MaterialTextView tvResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFilters == null) {
        break missingId;
      }

      id = R.id.tvTitleDates;
      AppCompatTextView tvTitleDates = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDates == null) {
        break missingId;
      }

      id = R.id.tvTitleStatus;
      AppCompatTextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after all seven children were found.
      return new BottomSheetFiltersBinding((LinearLayoutCompat) rootView, btnApplyFilter, flexDates,
          flexStatus, imvClose, tvResetFilters, tvTitleDates, tvTitleStatus);
    }
    // Turns the numeric id into its package:type/name form, such as
    // com.melvirel.claroshop:id/flexStatus, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
