/*
 * Binds the bottom_sheet_add_car layout, a FrameLayout root holding sixteen views, into final
 * typed fields: three buttons, two cards, a progress bar, three images, two LinearLayoutCompat
 * groups and five text views. inflate creates the tree and hands its root to bind, which looks
 * each view up by id in the same order as the fields and constructor parameters. Views with a CE
 * suffix have their own ids, so they are separate objects from their unsuffixed counterparts. A
 * single absent id stops bind with an exception, so no binding is returned with a missing view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetAddCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddMore;

  @NonNull
  public final MaterialButton btnGoCar;

  @NonNull
  public final MaterialButton btnGoCarCE;

  @NonNull
  public final MaterialCardView cvImageProduct;

  @NonNull
  public final MaterialCardView cvImageProductCE;

  /**
   * A plain ProgressBar found by the determinateBar id; nothing in this class sets its mode, range
   * or progress.
   */
  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final AppCompatImageView imvCloseAddCar;

  @NonNull
  public final AppCompatImageView imvProductAdd;

  @NonNull
  public final AppCompatImageView imvProductAddCE;

  @NonNull
  public final LinearLayoutCompat lyCostoEnvio;

  @NonNull
  public final LinearLayoutCompat lyGratis;

  @NonNull
  public final AppCompatTextView tvEnvioGratis;

  @NonNull
  public final AppCompatTextView tvGratisLabel;

  @NonNull
  public final AppCompatTextView tvParaEnvioGratis;

  @NonNull
  public final AppCompatTextView tvProductoAgregado;

  @NonNull
  public final AppCompatTextView tvProductoAgregadoCE;

  /**
   * Takes the root and sixteen views by position, so the argument order in bind must match this
   * parameter list. Several neighbours share a type, such as btnGoCar and btnGoCarCE, so a swap
   * would still compile but assign views to the wrong fields.
   */
  private BottomSheetAddCarBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddMore, @NonNull MaterialButton btnGoCar,
      @NonNull MaterialButton btnGoCarCE, @NonNull MaterialCardView cvImageProduct,
      @NonNull MaterialCardView cvImageProductCE, @NonNull ProgressBar determinateBar,
      @NonNull AppCompatImageView imvCloseAddCar, @NonNull AppCompatImageView imvProductAdd,
      @NonNull AppCompatImageView imvProductAddCE, @NonNull LinearLayoutCompat lyCostoEnvio,
      @NonNull LinearLayoutCompat lyGratis, @NonNull AppCompatTextView tvEnvioGratis,
      @NonNull AppCompatTextView tvGratisLabel, @NonNull AppCompatTextView tvParaEnvioGratis,
      @NonNull AppCompatTextView tvProductoAgregado,
      @NonNull AppCompatTextView tvProductoAgregadoCE) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnGoCar = btnGoCar;
    this.btnGoCarCE = btnGoCarCE;
    this.cvImageProduct = cvImageProduct;
    this.cvImageProductCE = cvImageProductCE;
    this.determinateBar = determinateBar;
    this.imvCloseAddCar = imvCloseAddCar;
    this.imvProductAdd = imvProductAdd;
    this.imvProductAddCE = imvProductAddCE;
    this.lyCostoEnvio = lyCostoEnvio;
    this.lyGratis = lyGratis;
    this.tvEnvioGratis = tvEnvioGratis;
    this.tvGratisLabel = tvGratisLabel;
    this.tvParaEnvioGratis = tvParaEnvioGratis;
    this.tvProductoAgregado = tvProductoAgregado;
    this.tvProductoAgregadoCE = tvProductoAgregadoCE;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The addView below does the
    // attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so at a break id names the first missing view. For
    // instance, with every view present except tvGratisLabel, twelve lookups succeed, id is
    // R.id.tvGratisLabel, and tvParaEnvioGratis and both tvProductoAgregado views are skipped.
    missingId: {
      id = R.id.btnAddMore;
      MaterialButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnGoCar;
      MaterialButton btnGoCar = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCar == null) {
        break missingId;
      }

      // Each CE view is looked up right after its unsuffixed counterpart under its own id, so the
      // layout must contain both for bind to succeed.
      id = R.id.btnGoCarCE;
      MaterialButton btnGoCarCE = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCarCE == null) {
        break missingId;
      }

      id = R.id.cvImageProduct;
      MaterialCardView cvImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProduct == null) {
        break missingId;
      }

      id = R.id.cvImageProductCE;
      MaterialCardView cvImageProductCE = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProductCE == null) {
        break missingId;
      }

      id = R.id.determinateBar;
      ProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.imvCloseAddCar;
      AppCompatImageView imvCloseAddCar = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseAddCar == null) {
        break missingId;
      }

      id = R.id.imvProductAdd;
      AppCompatImageView imvProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvProductAdd == null) {
        break missingId;
      }

      id = R.id.imvProductAddCE;
      AppCompatImageView imvProductAddCE = ViewBindings.findChildViewById(rootView, id);
      if (imvProductAddCE == null) {
        break missingId;
      }

      id = R.id.lyCostoEnvio;
      LinearLayoutCompat lyCostoEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lyCostoEnvio == null) {
        break missingId;
      }

      id = R.id.lyGratis;
      LinearLayoutCompat lyGratis = ViewBindings.findChildViewById(rootView, id);
      if (lyGratis == null) {
        break missingId;
      }

      id = R.id.tvEnvioGratis;
      AppCompatTextView tvEnvioGratis = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvioGratis == null) {
        break missingId;
      }

      id = R.id.tvGratisLabel;
      AppCompatTextView tvGratisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGratisLabel == null) {
        break missingId;
      }

      id = R.id.tvParaEnvioGratis;
      AppCompatTextView tvParaEnvioGratis = ViewBindings.findChildViewById(rootView, id);
      if (tvParaEnvioGratis == null) {
        break missingId;
      }

      id = R.id.tvProductoAgregado;
      AppCompatTextView tvProductoAgregado = ViewBindings.findChildViewById(rootView, id);
      if (tvProductoAgregado == null) {
        break missingId;
      }

      id = R.id.tvProductoAgregadoCE;
      AppCompatTextView tvProductoAgregadoCE = ViewBindings.findChildViewById(rootView, id);
      if (tvProductoAgregadoCE == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout. Any other root type fails
      // here with ClassCastException, even after all sixteen lookups have succeeded.
      return new BottomSheetAddCarBinding((FrameLayout) rootView, btnAddMore, btnGoCar, btnGoCarCE,
          cvImageProduct, cvImageProductCE, determinateBar, imvCloseAddCar, imvProductAdd,
          imvProductAddCE, lyCostoEnvio, lyGratis, tvEnvioGratis, tvGratisLabel, tvParaEnvioGratis,
          tvProductoAgregado, tvProductoAgregadoCE);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the
    // NullPointerException message identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
