/*
 * Binds the views of the bottom_sheet_add_to_cart layout to typed fields: a LinearLayoutCompat
 * holding a close image, a title, a text view and a button. inflate builds the layout and hands
 * its root to bind, which resolves the four child views and builds the instance through the
 * private constructor, or throws if any of them is missing. The root is exposed twice, through
 * getRoot and as bottomSheetImageSelector.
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
import com.google.android.material.button.MaterialButton;

public final class BottomSheetAddToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind fills both fields from one cast of the root view, with no
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheetImageSelector;

  @NonNull
  public final MaterialButton btnInicarSesion;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatTextView tvCrearCuenta;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomSheetAddToCartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetImageSelector,
      @NonNull MaterialButton btnInicarSesion, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatTextView tvCrearCuenta, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetImageSelector = bottomSheetImageSelector;
    this.btnInicarSesion = btnInicarSesion;
    this.imvClose = imvClose;
    this.tvCrearCuenta = tvCrearCuenta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than parent; parent still
    // supplies layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddToCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    LinearLayoutCompat bottomSheetImageSelector = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // Views found so far live only in locals, so if a later lookup such as tvTitle fails, the
      // ones already found are dropped and no binding object is created.
      id = R.id.btnInicarSesion;
      MaterialButton btnInicarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btnInicarSesion == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvCrearCuenta;
      AppCompatTextView tvCrearCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvCrearCuenta == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetAddToCartBinding((LinearLayoutCompat) rootView,
          bottomSheetImageSelector, btnInicarSesion, imvClose, tvCrearCuenta, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id of the first missing view into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
