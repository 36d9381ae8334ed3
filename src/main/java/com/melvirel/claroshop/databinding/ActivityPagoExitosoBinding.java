/*
 * Collects the views of the activity_pago_exitoso layout into final typed fields under a
 * RelativeLayout root. The two inflate methods inflate that layout and hand the result to bind,
 * which can also be called directly on a tree inflated elsewhere. bind looks up nine ids in field
 * order and creates the binding only if all are present. Otherwise it throws, naming the first
 * missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPagoExitosoBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so this binding fits only trees whose top element
   * is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final ImageView imvFolio;

  @NonNull
  public final AppCompatImageView imvShowAction;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvFolio;

  @NonNull
  public final AppCompatTextView tvStartValidate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPagoExitosoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnHome, @NonNull MaterialCardView cvInfo,
      @NonNull AppCompatImageView imvClose, @NonNull ImageView imvFolio,
      @NonNull AppCompatImageView imvShowAction, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvFolio, @NonNull AppCompatTextView tvStartValidate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cvInfo = cvInfo;
    this.imvClose = imvClose;
    this.imvFolio = imvFolio;
    this.imvShowAction = imvShowAction;
    this.tvCode = tvCode;
    this.tvFolio = tvFolio;
    this.tvStartValidate = tvStartValidate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagoExitosoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the root comes back
    // detached, without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagoExitosoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to the check below so
    // that bind gets the inflated root and not the parent. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_pago_exitoso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagoExitosoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so a single error path can report it.
    int id;
    // The first lookup that returns null leaves this block with id set to that view's id. Later
    // ids are never checked, so only one missing view is reported per call.
    missingId: {
      id = R.id.btnHome;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvFolio;
      ImageView imvFolio = ViewBindings.findChildViewById(rootView, id);
      if (imvFolio == null) {
        break missingId;
      }

      id = R.id.imvShowAction;
      AppCompatImageView imvShowAction = ViewBindings.findChildViewById(rootView, id);
      if (imvShowAction == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFolio;
      AppCompatTextView tvFolio = ViewBindings.findChildViewById(rootView, id);
      if (tvFolio == null) {
        break missingId;
      }

      id = R.id.tvStartValidate;
      AppCompatTextView tvStartValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValidate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. A root that is not a RelativeLayout fails at this
      // cast with ClassCastException instead of the missing-id message.
      return new ActivityPagoExitosoBinding((RelativeLayout) rootView, btnHome, cvInfo, imvClose,
          imvFolio, imvShowAction, tvCode, tvFolio, tvStartValidate, tvTitle);
    }
    // The message carries the id's resource name, of the form package:id/entry, instead of the
    // number; for example, a tree without tvTitle reports a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
