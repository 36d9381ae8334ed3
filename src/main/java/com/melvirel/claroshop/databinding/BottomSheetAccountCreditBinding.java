/*
 * Binds the bottom_sheet_account_credit layout, a LinearLayoutCompat root holding one close image
 * and three text views, into final typed fields. inflate creates the tree, optionally attaches it
 * to a parent, and passes the root to bind. bind can also take a root inflated by other means.
 * Each child is looked up by id in turn, and the first one not found ends bind with an exception
 * rather than a binding with gaps.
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

public final class BottomSheetAccountCreditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's LinearLayoutCompat root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumCredito;

  @NonNull
  public final AppCompatTextView tvPhone;

  private BottomSheetAccountCreditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvClose, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNumCredito, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvName = tvName;
    this.tvNumCredito = tvNumCredito;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAccountCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAccountCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only provides layout parameters here. Attaching is left to
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_account_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAccountCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id being looked up. So if tvNumCredito is absent, imvClose and tvName
    // were found, the break leaves id at R.id.tvNumCredito, and tvPhone is never searched for.
    missingId: {
      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumCredito;
      AppCompatTextView tvNumCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCredito == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new BottomSheetAccountCreditBinding((LinearLayoutCompat) rootView, imvClose, tvName,
          tvNumCredito, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
