/*
 * Holds direct references to the views of the activity_ayuda_dinamica_refunds layout so callers
 * reach them through fields. These are a button, a card, three TextInputLayout and three
 * TextInputEditText views, two LinearLayoutCompat views, two text views and an included toolbar.
 * inflate builds the view tree and passes its root to bind, and bind may also be called on a tree
 * that already exists. bind resolves the thirteen views in a fixed order and wraps the toolbar
 * view in its own binding before calling the private constructor. If any view is absent, it stops
 * at that one and throws.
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

public final class ActivityAyudaDinamicaRefundsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the RelativeLayout at the top of the layout.
   */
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
   * A nested binding for the included toolbar, built in bind from the view with id
   * toolbar_ayuda_refound.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaRefound;

  @NonNull
  public final AppCompatTextView tvErrorBank;

  @NonNull
  public final AppCompatTextView tvNameBank;

  /**
   * Only bind calls this, after all thirteen lookups succeeded, so no field is ever null.
   */
  private ActivityAyudaDinamicaRefundsBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivityAyudaDinamicaRefundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaRefundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as this layout's root, which bind must receive;
    // parent only shapes its layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_refunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaRefundsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnFinalizar;
      // Views are checked one by one in field order. For example, if tilRFC is missing, the eight
      // views before it are found but discarded, and the exception names tilRFC.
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
      // A view with this id but of another type passes the null check and fails with
      // ClassCastException at this assignment instead.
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
      // Kept as a plain View only long enough to hand to ToolbarCenterPlainBinding.bind; the field
      // stores that binding.
      View toolbarAyudaRefound = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaRefound == null) {
        break missingId;
      }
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

      // The root cast throws ClassCastException if bind is given a tree whose top view is not a
      // RelativeLayout.
      return new ActivityAyudaDinamicaRefundsBinding((RelativeLayout) rootView, btnFinalizar,
          cvContent, edClabe, edRFC, edTitular, lyButtonActions, lySelectBank, tilClabe, tilRFC,
          tilTitular, binding_toolbarAyudaRefound, tvErrorBank, tvNameBank);
    }
    // id still holds the last id tried, which is the missing one, so its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
