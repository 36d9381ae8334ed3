/*
 * Holds typed references to the views of the activity_resume_credit layout so callers reach them
 * without their own ID lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order, then either builds the binding
 * or throws with the first ID it could not find. The toolbar_resume child is wrapped in its own
 * HeaderCenterWhiteBinding, so its inner views are reached through toolbarResume. All fields are
 * final, so a binding never changes once built.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityResumeCreditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayoutCompat because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cvHeaderDatas;

  @NonNull
  public final MaterialCardView cvMovements;

  @NonNull
  public final LinearLayoutCompat lyDownload;

  @NonNull
  public final LinearLayout lyNotFoundMov;

  @NonNull
  public final LinearLayoutCompat lyPay;

  @NonNull
  public final LinearLayoutCompat lyWithMovements;

  @NonNull
  public final RecyclerView rvDatas;

  /**
   * A nested binding rather than a plain View; bind builds it from the child with ID
   * toolbar_resume.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarResume;

  @NonNull
  public final AppCompatTextView tvDateCutting;

  @NonNull
  public final AppCompatTextView tvPayDayLimit;

  @NonNull
  public final AppCompatTextView tvTotalCredit;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what lets each
   * argument be marked NonNull.
   */
  private ActivityResumeCreditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cvHeaderDatas,
      @NonNull MaterialCardView cvMovements, @NonNull LinearLayoutCompat lyDownload,
      @NonNull LinearLayout lyNotFoundMov, @NonNull LinearLayoutCompat lyPay,
      @NonNull LinearLayoutCompat lyWithMovements, @NonNull RecyclerView rvDatas,
      @NonNull HeaderCenterWhiteBinding toolbarResume, @NonNull AppCompatTextView tvDateCutting,
      @NonNull AppCompatTextView tvPayDayLimit, @NonNull AppCompatTextView tvTotalCredit) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvHeaderDatas = cvHeaderDatas;
    this.cvMovements = cvMovements;
    this.lyDownload = lyDownload;
    this.lyNotFoundMov = lyNotFoundMov;
    this.lyPay = lyPay;
    this.lyWithMovements = lyWithMovements;
    this.rvDatas = rvDatas;
    this.toolbarResume = toolbarResume;
    this.tvDateCutting = tvDateCutting;
    this.tvPayDayLimit = tvPayDayLimit;
    this.tvTotalCredit = tvTotalCredit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root as the value handed to
    // bind, while parent, when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_resume_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeCreditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before the lookup, so when a break fires id holds exactly the
    // ID that failed.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvHeaderDatas;
      MaterialCardView cvHeaderDatas = ViewBindings.findChildViewById(rootView, id);
      if (cvHeaderDatas == null) {
        break missingId;
      }

      id = R.id.cvMovements;
      MaterialCardView cvMovements = ViewBindings.findChildViewById(rootView, id);
      if (cvMovements == null) {
        break missingId;
      }

      id = R.id.lyDownload;
      LinearLayoutCompat lyDownload = ViewBindings.findChildViewById(rootView, id);
      if (lyDownload == null) {
        break missingId;
      }

      id = R.id.ly_not_found_mov;
      LinearLayout lyNotFoundMov = ViewBindings.findChildViewById(rootView, id);
      if (lyNotFoundMov == null) {
        break missingId;
      }

      id = R.id.lyPay;
      LinearLayoutCompat lyPay = ViewBindings.findChildViewById(rootView, id);
      if (lyPay == null) {
        break missingId;
      }

      id = R.id.lyWithMovements;
      LinearLayoutCompat lyWithMovements = ViewBindings.findChildViewById(rootView, id);
      if (lyWithMovements == null) {
        break missingId;
      }

      id = R.id.rvDatas;
      RecyclerView rvDatas = ViewBindings.findChildViewById(rootView, id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.toolbar_resume;
      // Found as a plain View because it is an included layout; the next line wraps it in the
      // header's own binding.
      View toolbarResume = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResume == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarResume = HeaderCenterWhiteBinding.bind(toolbarResume);

      id = R.id.tvDateCutting;
      AppCompatTextView tvDateCutting = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCutting == null) {
        break missingId;
      }

      id = R.id.tvPayDayLimit;
      AppCompatTextView tvPayDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDayLimit == null) {
        break missingId;
      }

      id = R.id.tvTotalCredit;
      AppCompatTextView tvTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCredit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root class
      // throws ClassCastException here, even after every lookup passed.
      return new ActivityResumeCreditBinding((LinearLayoutCompat) rootView, btnContinue,
          cvHeaderDatas, cvMovements, lyDownload, lyNotFoundMov, lyPay, lyWithMovements, rvDatas,
          binding_toolbarResume, tvDateCutting, tvPayDayLimit, tvTotalCredit);
    }
    // Worked case: if tvPayDayLimit is absent, id is R.id.tvPayDayLimit and the message ends with
    // a name such as com.melvirel.claroshop:id/tvPayDayLimit; tvTotalCredit, checked after it, is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
