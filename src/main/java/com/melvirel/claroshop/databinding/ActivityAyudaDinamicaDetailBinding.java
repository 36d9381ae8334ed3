/*
 * Exposes typed references to seven views of the activity_ayuda_dinamica_detail layout under a
 * RelativeLayout root: a button, a card, a button row, a RecyclerView, a toolbar and two text
 * views. inflate builds the layout and passes the root to bind. bind finds each id in order, wraps
 * the toolbar_ayuda_detail view in ToolbarPlainTwolinesBinding and then calls the private
 * constructor. Any absent id ends bind with a NullPointerException that names it, so callers get
 * either a fully populated binding or an exception.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAyudaDinamicaDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final LinearLayoutCompat lyButtonActions;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvRecomendation;

  /**
   * Binding of the included two-line toolbar rather than a plain view; its inner views are reached
   * through this field.
   */
  @NonNull
  public final ToolbarPlainTwolinesBinding toolbarAyudaDetail;

  @NonNull
  public final MaterialTextView tvPoliticas;

  @NonNull
  public final AppCompatTextView tvTitleRecomendation;

  private ActivityAyudaDinamicaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialCardView cvContent,
      @NonNull LinearLayoutCompat lyButtonActions, @NonNull RecyclerView rvRecomendation,
      @NonNull ToolbarPlainTwolinesBinding toolbarAyudaDetail, @NonNull MaterialTextView tvPoliticas,
      @NonNull AppCompatTextView tvTitleRecomendation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvContent = cvContent;
    this.lyButtonActions = lyButtonActions;
    this.rvRecomendation = rvRecomendation;
    this.toolbarAyudaDetail = toolbarAyudaDetail;
    this.tvPoliticas = tvPoliticas;
    this.tvTitleRecomendation = tvTitleRecomendation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaDinamicaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only shapes layout parameters; attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookup order is btnNext, cvContent, lyButtonActions, rvRecomendation, toolbar_ayuda_detail,
    // tvPoliticas, tvTitleRecomendation; with rvRecomendation and tvPoliticas both absent, the
    // message names rvRecomendation because the search stops there.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.lyButtonActions;
      LinearLayoutCompat lyButtonActions = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActions == null) {
        break missingId;
      }

      id = R.id.rvRecomendation;
      RecyclerView rvRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomendation == null) {
        break missingId;
      }

      id = R.id.toolbar_ayuda_detail;
      View toolbarAyudaDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaDetail == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before tvPoliticas is
      // searched.
      ToolbarPlainTwolinesBinding binding_toolbarAyudaDetail = ToolbarPlainTwolinesBinding.bind(toolbarAyudaDetail);

      id = R.id.tvPoliticas;
      MaterialTextView tvPoliticas = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticas == null) {
        break missingId;
      }

      id = R.id.tvTitleRecomendation;
      AppCompatTextView tvTitleRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecomendation == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root type; the toolbar's nested binding is
      // stored in place of its raw view.
      return new ActivityAyudaDinamicaDetailBinding((RelativeLayout) rootView, btnNext, cvContent,
          lyButtonActions, rvRecomendation, binding_toolbarAyudaDetail, tvPoliticas,
          tvTitleRecomendation);
    }
    // Only reached through a break, so id is the lookup that failed; getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
