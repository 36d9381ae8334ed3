/*
 * Binds the activity_ayuda_dinamica_reason layout to typed fields. An inflate overload creates the
 * view tree, bind checks each required child by ID and throws on the first one missing, and the
 * private constructor stores the results. lyContent is never looked up, because it is the root
 * view itself.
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
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAyudaDinamicaReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnProced;

  @NonNull
  public final AppCompatImageView imvProduct;

  /**
   * Refers to the same LinearLayoutCompat object that getRoot returns, so a change made through
   * either reference affects the same view.
   */
  @NonNull
  public final LinearLayoutCompat lyContent;

  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaReason;

  @NonNull
  public final AppCompatTextView tvNameProduct;

  @NonNull
  public final MaterialTextView tvNeedHelp;

  private ActivityAyudaDinamicaReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnProced, @NonNull AppCompatImageView imvProduct,
      @NonNull LinearLayoutCompat lyContent,
      @NonNull ToolbarCenterPlainBinding toolbarAyudaReason,
      @NonNull AppCompatTextView tvNameProduct, @NonNull MaterialTextView tvNeedHelp) {
    this.rootView = rootView;
    this.btnProced = btnProced;
    this.imvProduct = imvProduct;
    this.lyContent = lyContent;
    this.toolbarAyudaReason = toolbarAyudaReason;
    this.tvNameProduct = tvNameProduct;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaDinamicaReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root. When
    // attaching is requested it is done manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnProced;
      MaterialButton btnProced = ViewBindings.findChildViewById(rootView, id);
      if (btnProced == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      // Taken by casting rootView instead of searching by ID, because findChildViewById only
      // searches descendants and could not match the root. If the root is another type, this cast
      // throws ClassCastException before the remaining lookups run.
      LinearLayoutCompat lyContent = (LinearLayoutCompat) rootView;

      id = R.id.toolbar_ayuda_reason;
      View toolbarAyudaReason = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaReason == null) {
        break missingId;
      }
      // The toolbar field holds this nested binding, not the included View.
      ToolbarCenterPlainBinding binding_toolbarAyudaReason = ToolbarCenterPlainBinding.bind(toolbarAyudaReason);

      id = R.id.tvNameProduct;
      AppCompatTextView tvNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProduct == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      MaterialTextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      return new ActivityAyudaDinamicaReasonBinding((LinearLayoutCompat) rootView, btnProced,
          imvProduct, lyContent, binding_toolbarAyudaReason, tvNameProduct, tvNeedHelp);
    }
    // id still holds the first ID not found, in the order btnProced, imvProduct,
    // toolbar_ayuda_reason, tvNameProduct, tvNeedHelp. getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
