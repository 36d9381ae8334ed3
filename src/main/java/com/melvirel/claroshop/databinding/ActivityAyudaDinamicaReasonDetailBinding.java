/*
 * Binds the activity_ayuda_dinamica_reason_detail layout, which needs three children under a
 * LinearLayoutCompat root: a card, a RecyclerView and an included toolbar. inflate builds the tree
 * and bind resolves the children, so a binding exists only when all three were found.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAyudaDinamicaReasonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvContent;

  /**
   * Exposed as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaReasonDetail;

  private ActivityAyudaDinamicaReasonDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvContent, @NonNull RecyclerView rvReasons,
      @NonNull ToolbarCenterPlainBinding toolbarAyudaReasonDetail) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.rvReasons = rvReasons;
    this.toolbarAyudaReasonDetail = toolbarAyudaReasonDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaDinamicaReasonDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaReasonDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves layout parameters against parent when one is given, but never attaches here.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_reason_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaReasonDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      // The include's ID is snake_case while the field is toolbarAyudaReasonDetail. A missing
      // include is reported as toolbar_ayuda_reason_detail in the exception.
      id = R.id.toolbar_ayuda_reason_detail;
      View toolbarAyudaReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaReasonDetail == null) {
        break missingId;
      }
      ToolbarCenterPlainBinding binding_toolbarAyudaReasonDetail = ToolbarCenterPlainBinding.bind(toolbarAyudaReasonDetail);

      // The root is cast only here, after all three lookups, so a non-LinearLayoutCompat root with
      // every ID present fails with ClassCastException rather than the missing-view message.
      return new ActivityAyudaDinamicaReasonDetailBinding((LinearLayoutCompat) rootView, cvContent,
          rvReasons, binding_toolbarAyudaReasonDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
