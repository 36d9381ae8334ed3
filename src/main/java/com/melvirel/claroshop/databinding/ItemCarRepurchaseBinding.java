/*
 * Binds the item_car_repurchase layout, whose root is a LinearLayoutCompat, and holds references
 * to its fifteen required child views. Callers obtain an instance through inflate or bind, and
 * bind is the only path to the private constructor. It checks the fifteen child ids one after
 * another and stops at the first missing one, so a constructed binding always carries all fifteen
 * views.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * representa producto para recompra.
 */
public final class ItemCarRepurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayoutCompat because the constructor receives the already
   * cast root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox cbAddCar;

  @NonNull
  public final MaterialCardView cvQuantity;

  @NonNull
  public final MaterialCardView cvSizeColor;

  /**
   * Typed EditText, so callers can read and set the entered text without a cast.
   */
  @NonNull
  public final EditText edCantidad;

  @NonNull
  public final ImageView imvProduct;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMas;

  @NonNull
  public final TextView tvMenos;

  @NonNull
  public final AppCompatTextView tvNameProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSizeColor;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  /**
   * vLineDivider1 and vLineDivider2 have no narrower type, so only View methods such as
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View vLineDivider1;

  @NonNull
  public final View vLineDivider2;

  private ItemCarRepurchaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox cbAddCar, @NonNull MaterialCardView cvQuantity,
      @NonNull MaterialCardView cvSizeColor, @NonNull EditText edCantidad,
      @NonNull ImageView imvProduct, @NonNull LinearLayout lyPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvMas, @NonNull TextView tvMenos, @NonNull AppCompatTextView tvNameProduct,
      @NonNull TextView tvPrice, @NonNull AppCompatTextView tvSizeColor,
      @NonNull AppCompatTextView tvSoldOut, @NonNull View vLineDivider1,
      @NonNull View vLineDivider2) {
    this.rootView = rootView;
    this.cbAddCar = cbAddCar;
    this.cvQuantity = cvQuantity;
    this.cvSizeColor = cvSizeColor;
    this.edCantidad = edCantidad;
    this.imvProduct = imvProduct;
    this.lyPrice = lyPrice;
    this.tvDiscount = tvDiscount;
    this.tvMas = tvMas;
    this.tvMenos = tvMenos;
    this.tvNameProduct = tvNameProduct;
    this.tvPrice = tvPrice;
    this.tvSizeColor = tvSizeColor;
    this.tvSoldOut = tvSoldOut;
    this.vLineDivider1 = vLineDivider1;
    this.vLineDivider2 = vLineDivider2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller adds getRoot to a
   * container itself.
   */
  @NonNull
  public static ItemCarRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false. The row is added to parent only by the addView
    // below when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_repurchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarRepurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the first missing view. With
    // fifteen checks in this order, a layout lacking both tvPrice and vLineDivider2 reports only
    // tvPrice.
    missingId: {
      id = R.id.cbAddCar;
      MaterialCheckBox cbAddCar = ViewBindings.findChildViewById(rootView, id);
      if (cbAddCar == null) {
        break missingId;
      }

      id = R.id.cvQuantity;
      MaterialCardView cvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cvQuantity == null) {
        break missingId;
      }

      id = R.id.cvSizeColor;
      MaterialCardView cvSizeColor = ViewBindings.findChildViewById(rootView, id);
      if (cvSizeColor == null) {
        break missingId;
      }

      // The resource id is ed_cantidad while the field is edCantidad. Ids in this layout mix
      // snake_case and camelCase, and each lookup uses the id exactly as declared.
      id = R.id.ed_cantidad;
      EditText edCantidad = ViewBindings.findChildViewById(rootView, id);
      if (edCantidad == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      ImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSizeColor;
      AppCompatTextView tvSizeColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeColor == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      AppCompatTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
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

      // The root is cast to LinearLayoutCompat only here, after all fifteen lookups. A root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new ItemCarRepurchaseBinding((LinearLayoutCompat) rootView, cbAddCar, cvQuantity,
          cvSizeColor, edCantidad, imvProduct, lyPrice, tvDiscount, tvMas, tvMenos, tvNameProduct,
          tvPrice, tvSizeColor, tvSoldOut, vLineDivider1, vLineDivider2);
    }
    // getResourceName yields a name like com.melvirel.claroshop:id/tvSoldOut. The exception type
    // is NullPointerException even though nothing was dereferenced, so callers catching failures
    // must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
