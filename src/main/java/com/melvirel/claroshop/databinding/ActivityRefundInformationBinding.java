/*
 * Holds references to the views of R.layout.activity_refund_information: three TextInputLayout and
 * three TextInputEditText views, layouts, text views, a button, and an included toolbar that is
 * exposed as its own ToolbarCenterPlainBinding. inflate creates the layout and passes its root to
 * bind. bind looks up thirteen children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Only after that does it call the private constructor, so
 * every field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRefundInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFinalizar;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final TextInputEditText edClabe;

  @NonNull
  public final TextInputEditText edRFC;

  @NonNull
  public final TextInputEditText edTitular;

  @NonNull
  public final LinearLayoutCompat lyButtonActions;

  @NonNull
  public final LinearLayoutCompat lySelectBank;

  @NonNull
  public final TextInputLayout tilClabe;

  @NonNull
  public final TextInputLayout tilRFC;

  @NonNull
  public final TextInputLayout tilTitular;

  /**
   * Holds the included toolbar's binding rather than a plain View, so the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaRefound;

  @NonNull
  public final AppCompatTextView tvErrorBank;

  @NonNull
  public final AppCompatTextView tvNameBank;

  private ActivityRefundInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFinalizar, @NonNull MaterialCardView cvContent,
      @NonNull TextInputEditText edClabe, @NonNull TextInputEditText edRFC,
      @NonNull TextInputEditText edTitular, @NonNull LinearLayoutCompat lyButtonActions,
      @NonNull LinearLayoutCompat lySelectBank, @NonNull TextInputLayout tilClabe,
      @NonNull TextInputLayout tilRFC, @NonNull TextInputLayout tilTitular,
      @NonNull ToolbarCenterPlainBinding toolbarAyudaRefound, @NonNull AppCompatTextView tvErrorBank,
      @NonNull AppCompatTextView tvNameBank) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.cvContent = cvContent;
    this.edClabe = edClabe;
    this.edRFC = edRFC;
    this.edTitular = edTitular;
    this.lyButtonActions = lyButtonActions;
    this.lySelectBank = lySelectBank;
    this.tilClabe = tilClabe;
    this.tilRFC = tilRFC;
    this.tilTitular = tilTitular;
    this.toolbarAyudaRefound = toolbarAyudaRefound;
    this.tvErrorBank = tvErrorBank;
    this.tvNameBank = tvNameBank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout params are applied to
   * the root.
   */
  @NonNull
  public static ActivityRefundInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not the parent, is returned and bound. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_refund_information, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundInformationBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each search means the first missing view in this order is reported. If
      // edRFC and tvNameBank were both absent, only edRFC would be named.
      id = R.id.btnFinalizar;
      MaterialButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.edClabe;
      TextInputEditText edClabe = ViewBindings.findChildViewById(rootView, id);
      if (edClabe == null) {
        break missingId;
      }

      id = R.id.edRFC;
      TextInputEditText edRFC = ViewBindings.findChildViewById(rootView, id);
      if (edRFC == null) {
        break missingId;
      }

      id = R.id.edTitular;
      TextInputEditText edTitular = ViewBindings.findChildViewById(rootView, id);
      if (edTitular == null) {
        break missingId;
      }

      id = R.id.lyButtonActions;
      LinearLayoutCompat lyButtonActions = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActions == null) {
        break missingId;
      }

      id = R.id.lySelectBank;
      LinearLayoutCompat lySelectBank = ViewBindings.findChildViewById(rootView, id);
      if (lySelectBank == null) {
        break missingId;
      }

      id = R.id.tilClabe;
      TextInputLayout tilClabe = ViewBindings.findChildViewById(rootView, id);
      if (tilClabe == null) {
        break missingId;
      }

      id = R.id.tilRFC;
      TextInputLayout tilRFC = ViewBindings.findChildViewById(rootView, id);
      if (tilRFC == null) {
        break missingId;
      }

      id = R.id.tilTitular;
      TextInputLayout tilTitular = ViewBindings.findChildViewById(rootView, id);
      if (tilTitular == null) {
        break missingId;
      }

      id = R.id.toolbar_ayuda_refound;
      // Found as a plain View because it is the root of an included layout. Its id keeps the
      // underscore form, unlike the other ids here.
      View toolbarAyudaRefound = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaRefound == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before tvErrorBank and tvNameBank are
      // searched. The stored field is this binding, not the raw view.
      ToolbarCenterPlainBinding binding_toolbarAyudaRefound = ToolbarCenterPlainBinding.bind(toolbarAyudaRefound);

      id = R.id.tvErrorBank;
      AppCompatTextView tvErrorBank = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBank == null) {
        break missingId;
      }

      id = R.id.tvNameBank;
      AppCompatTextView tvNameBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBank == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, and the cast requires the inflated root
      // to be a RelativeLayout.
      return new ActivityRefundInformationBinding((RelativeLayout) rootView, btnFinalizar,
          cvContent, edClabe, edRFC, edTitular, lyButtonActions, lySelectBank, tilClabe, tilRFC,
          tilTitular, binding_toolbarAyudaRefound, tvErrorBank, tvNameBank);
    }
    // getResourceName converts the integer id into its package:type/name form, so the message
    // names the view, for example com.melvirel.claroshop:id/edClabe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
