/*
 * Gives typed access to the views of the activity_mesa_regalos_barcode layout, whose root is a
 * RelativeLayout holding three images, a label and a DecoratedBarcodeView from the journeyapps
 * barcode library. inflate builds the tree, and bind finds each child by ID in a fixed order and
 * stops at the first one absent with a NullPointerException naming it. Only a full set reaches the
 * private constructor. No nested binding is involved, so every field is a plain view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityMesaRegalosBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView code;

  @NonNull
  public final ImageView switchFlashlight;

  @NonNull
  public final TextView textView7;

  /**
   * A DecoratedBarcodeView wraps the barcode library's camera preview and viewfinder; its camera
   * runs only between calls to its resume() and pause(), which this binding never makes.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityMesaRegalosBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView code, @NonNull ImageView switchFlashlight,
      @NonNull TextView textView7, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.switchFlashlight = switchFlashlight;
    this.textView7 = textView7;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesa_regalos_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosBarcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With back present and code absent, the break leaves id equal to R.id.code, and only that
    // name is thrown even if later views are also missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      ImageView switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Without a RelativeLayout root this cast throws ClassCastException, and only after all five
      // lookups have passed.
      return new ActivityMesaRegalosBarcodeBinding((RelativeLayout) rootView, back, code,
          switchFlashlight, textView7, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
