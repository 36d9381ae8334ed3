/*
 * Holds typed references to the views of the activity_return_options layout: three radio buttons,
 * each with a container and text views, plus dividers, a content card, a continue button and a
 * two-line toolbar. inflate creates the layout and passes its root to bind. bind checks all
 * eighteen required IDs in a fixed order and throws on the first one missing, so a binding only
 * exists when every view was found. The toolbar_ayuda_refound_option child is wrapped in a
 * ToolbarPlainTwolinesBinding, so its inner views are reached through toolbarAyudaRefoundOption.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityReturnOptionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, matching the cast bind applies to the inflated
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final LinearLayoutCompat lyPackage1;

  @NonNull
  public final LinearLayoutCompat lyPackage2;

  @NonNull
  public final LinearLayoutCompat lyReturnStore;

  /**
   * rbPackage1, rbPackage2 and rbStore are independent fields; this class does not link them, so
   * whether checking one unchecks the others is not decided here.
   */
  @NonNull
  public final MaterialRadioButton rbPackage1;

  @NonNull
  public final MaterialRadioButton rbPackage2;

  @NonNull
  public final MaterialRadioButton rbStore;

  /**
   * A nested binding, not a View, so the toolbar's children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ToolbarPlainTwolinesBinding toolbarAyudaRefoundOption;

  @NonNull
  public final AppCompatTextView tvDescPackage1;

  @NonNull
  public final AppCompatTextView tvDescPackage2;

  @NonNull
  public final AppCompatTextView tvDescStoreReturn;

  @NonNull
  public final AppCompatTextView tvFreePackage2;

  @NonNull
  public final AppCompatTextView tvReturnStore;

  @NonNull
  public final AppCompatTextView tvTitlePackage1;

  @NonNull
  public final AppCompatTextView tvTitlePackage2;

  /**
   * Typed as plain View, so callers get no widget-specific methods; bind still requires the view
   * to exist.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Only bind calls this, once all eighteen lookups have succeeded, so no argument is ever null.
   */
  private ActivityReturnOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cvContent,
      @NonNull LinearLayoutCompat lyPackage1, @NonNull LinearLayoutCompat lyPackage2,
      @NonNull LinearLayoutCompat lyReturnStore, @NonNull MaterialRadioButton rbPackage1,
      @NonNull MaterialRadioButton rbPackage2, @NonNull MaterialRadioButton rbStore,
      @NonNull ToolbarPlainTwolinesBinding toolbarAyudaRefoundOption,
      @NonNull AppCompatTextView tvDescPackage1, @NonNull AppCompatTextView tvDescPackage2,
      @NonNull AppCompatTextView tvDescStoreReturn, @NonNull AppCompatTextView tvFreePackage2,
      @NonNull AppCompatTextView tvReturnStore, @NonNull AppCompatTextView tvTitlePackage1,
      @NonNull AppCompatTextView tvTitlePackage2, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvContent = cvContent;
    this.lyPackage1 = lyPackage1;
    this.lyPackage2 = lyPackage2;
    this.lyReturnStore = lyReturnStore;
    this.rbPackage1 = rbPackage1;
    this.rbPackage2 = rbPackage2;
    this.rbStore = rbStore;
    this.toolbarAyudaRefoundOption = toolbarAyudaRefoundOption;
    this.tvDescPackage1 = tvDescPackage1;
    this.tvDescPackage2 = tvDescPackage2;
    this.tvDescStoreReturn = tvDescStoreReturn;
    this.tvFreePackage2 = tvFreePackage2;
    this.tvReturnStore = tvReturnStore;
    this.tvTitlePackage1 = tvTitlePackage1;
    this.tvTitlePackage2 = tvTitlePackage2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached; the caller must place it on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the return value as the layout's
    // own root while parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_return_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup so it always names the ID being checked when a break leaves the
    // block.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.lyPackage1;
      LinearLayoutCompat lyPackage1 = ViewBindings.findChildViewById(rootView, id);
      if (lyPackage1 == null) {
        break missingId;
      }

      id = R.id.lyPackage2;
      LinearLayoutCompat lyPackage2 = ViewBindings.findChildViewById(rootView, id);
      if (lyPackage2 == null) {
        break missingId;
      }

      id = R.id.lyReturnStore;
      LinearLayoutCompat lyReturnStore = ViewBindings.findChildViewById(rootView, id);
      if (lyReturnStore == null) {
        break missingId;
      }

      id = R.id.rbPackage1;
      MaterialRadioButton rbPackage1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPackage1 == null) {
        break missingId;
      }

      id = R.id.rbPackage2;
      MaterialRadioButton rbPackage2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPackage2 == null) {
        break missingId;
      }

      id = R.id.rbStore;
      MaterialRadioButton rbStore = ViewBindings.findChildViewById(rootView, id);
      if (rbStore == null) {
        break missingId;
      }

      id = R.id.toolbar_ayuda_refound_option;
      // Looked up as a plain View because it is an included layout; the next line builds its
      // binding.
      View toolbarAyudaRefoundOption = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaRefoundOption == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before the later text views and lines are
      // checked.
      ToolbarPlainTwolinesBinding binding_toolbarAyudaRefoundOption = ToolbarPlainTwolinesBinding.bind(toolbarAyudaRefoundOption);

      id = R.id.tvDescPackage1;
      AppCompatTextView tvDescPackage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPackage1 == null) {
        break missingId;
      }

      id = R.id.tvDescPackage2;
      AppCompatTextView tvDescPackage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPackage2 == null) {
        break missingId;
      }

      id = R.id.tvDescStoreReturn;
      AppCompatTextView tvDescStoreReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStoreReturn == null) {
        break missingId;
      }

      id = R.id.tvFreePackage2;
      AppCompatTextView tvFreePackage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePackage2 == null) {
        break missingId;
      }

      id = R.id.tvReturnStore;
      AppCompatTextView tvReturnStore = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStore == null) {
        break missingId;
      }

      id = R.id.tvTitlePackage1;
      AppCompatTextView tvTitlePackage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage1 == null) {
        break missingId;
      }

      id = R.id.tvTitlePackage2;
      AppCompatTextView tvTitlePackage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage2 == null) {
        break missingId;
      }

      // vLine1 and vLine2 are checked last, so when several views are missing the error names an
      // earlier one.
      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here after all lookups passed.
      return new ActivityReturnOptionsBinding((RelativeLayout) rootView, btnContinue, cvContent,
          lyPackage1, lyPackage2, lyReturnStore, rbPackage1, rbPackage2, rbStore,
          binding_toolbarAyudaRefoundOption, tvDescPackage1, tvDescPackage2, tvDescStoreReturn,
          tvFreePackage2, tvReturnStore, tvTitlePackage1, tvTitlePackage2, vLine1, vLine2);
    }
    // Worked case: with tvFreePackage2 missing, id is R.id.tvFreePackage2 and the message ends
    // with its resource name, in the form package:id/entry; the four views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
