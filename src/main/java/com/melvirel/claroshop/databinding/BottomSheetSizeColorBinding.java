/*
 * Wraps the bottom_sheet_size_color layout in typed references to its LinearLayoutCompat root and
 * sixteen children. The children include a button, a card, an EditText, two FlexboxLayouts, two
 * images, a LinearLayout, several text views and two plain View dividers. Both inflate methods
 * funnel into bind, which searches each id in declaration order and builds the binding only when
 * all sixteen are found. Several resource ids use snake case while the fields use camel case: for
 * example, ed_cantidad is bound to edCantidad and tv_ultimasPiezas to tvUltimasPiezas. A missing
 * child raises a NullPointerException that names the first missing resource.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetSizeColorBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the constructor sets it once.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSelectSizeColor;

  @NonNull
  public final MaterialCardView cvQuantity;

  /**
   * Typed as the framework EditText, so anything read from it is whatever text is currently in the
   * field.
   */
  @NonNull
  public final EditText edCantidad;

  /**
   * The two FlexboxLayout fields are containers, so code that fills them adds children to these
   * exact instances.
   */
  @NonNull
  public final FlexboxLayout flexColores;

  @NonNull
  public final FlexboxLayout flexTallas;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatImageView imvProduct;

  @NonNull
  public final LinearLayout lyCantidad;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvMas;

  @NonNull
  public final TextView tvMenos;

  @NonNull
  public final AppCompatTextView tvNameProduct;

  @NonNull
  public final AppCompatTextView tvPriceProduct;

  @NonNull
  public final TextView tvUltimasPiezas;

  /**
   * Typed only as View, so bind checks that the divider exists but not its class.
   */
  @NonNull
  public final View vLineDivider1;

  @NonNull
  public final View vLineDivider2;

  /**
   * Private; the sixteen child arguments arrive already checked by bind, which is what makes the
   * NonNull annotations hold.
   */
  private BottomSheetSizeColorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSelectSizeColor, @NonNull MaterialCardView cvQuantity,
      @NonNull EditText edCantidad, @NonNull FlexboxLayout flexColores,
      @NonNull FlexboxLayout flexTallas, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatImageView imvProduct, @NonNull LinearLayout lyCantidad,
      @NonNull TextView tvCantidad, @NonNull TextView tvMas, @NonNull TextView tvMenos,
      @NonNull AppCompatTextView tvNameProduct, @NonNull AppCompatTextView tvPriceProduct,
      @NonNull TextView tvUltimasPiezas, @NonNull View vLineDivider1,
      @NonNull View vLineDivider2) {
    this.rootView = rootView;
    this.btnSelectSizeColor = btnSelectSizeColor;
    this.cvQuantity = cvQuantity;
    this.edCantidad = edCantidad;
    this.flexColores = flexColores;
    this.flexTallas = flexTallas;
    this.imvClose = imvClose;
    this.imvProduct = imvProduct;
    this.lyCantidad = lyCantidad;
    this.tvCantidad = tvCantidad;
    this.tvMas = tvMas;
    this.tvMenos = tvMenos;
    this.tvNameProduct = tvNameProduct;
    this.tvPriceProduct = tvPriceProduct;
    this.tvUltimasPiezas = tvUltimasPiezas;
    this.vLineDivider1 = vLineDivider1;
    this.vLineDivider2 = vLineDivider2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSizeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSizeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.bottom_sheet_size_color and never attaches during inflation, so the root is
    // returned and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_size_color, parent, false);
    // Needs a non-null parent when true, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSizeColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the message: if both tvMas and tvMenos are missing, the break happens at
    // tvMas with id equal to R.id.tv_mas, so only that name is reported.
    missingId: {
      id = R.id.btnSelectSizeColor;
      MaterialButton btnSelectSizeColor = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSizeColor == null) {
        break missingId;
      }

      id = R.id.cvQuantity;
      MaterialCardView cvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cvQuantity == null) {
        break missingId;
      }

      id = R.id.ed_cantidad;
      // The result is assigned to an EditText, so a view of another class under this id fails with
      // a ClassCastException rather than a break.
      EditText edCantidad = ViewBindings.findChildViewById(rootView, id);
      if (edCantidad == null) {
        break missingId;
      }

      id = R.id.flexColores;
      FlexboxLayout flexColores = ViewBindings.findChildViewById(rootView, id);
      if (flexColores == null) {
        break missingId;
      }

      id = R.id.flexTallas;
      FlexboxLayout flexTallas = ViewBindings.findChildViewById(rootView, id);
      if (flexTallas == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.ly_cantidad;
      LinearLayout lyCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lyCantidad == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tv_mas;
      TextView tvMas = ViewBindings.findChildViewById(rootView, id);
      if (tvMas == null) {
        break missingId;
      }

      id = R.id.tv_menos;
      TextView tvMenos = ViewBindings.findChildViewById(rootView, id);
      if (tvMenos == null) {
        break missingId;
      }

      id = R.id.tvNameProduct;
      AppCompatTextView tvNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProduct == null) {
        break missingId;
      }

      id = R.id.tvPriceProduct;
      AppCompatTextView tvPriceProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceProduct == null) {
        break missingId;
      }

      id = R.id.tv_ultimasPiezas;
      TextView tvUltimasPiezas = ViewBindings.findChildViewById(rootView, id);
      if (tvUltimasPiezas == null) {
        break missingId;
      }

      id = R.id.vLineDivider1;
      View vLineDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vLineDivider1 == null) {
        break missingId;
      }

      id = R.id.vLineDivider2;
      View vLineDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineDivider2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires a LinearLayoutCompat
      // root.
      return new BottomSheetSizeColorBinding((LinearLayoutCompat) rootView, btnSelectSizeColor,
          cvQuantity, edCantidad, flexColores, flexTallas, imvClose, imvProduct, lyCantidad,
          tvCantidad, tvMas, tvMenos, tvNameProduct, tvPriceProduct, tvUltimasPiezas,
          vLineDivider1, vLineDivider2);
    }
    // Resolves the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
