/*
 * Gathers typed references to the nine views of the activity_ayuda_dinamica_finish layout under a
 * RelativeLayout root: three MaterialButtons, an image view, a LinearLayoutCompat and four
 * AppCompatTextViews. Both inflate overloads feed the inflated root into bind, which is the only
 * path to the private constructor. bind searches for every id in declaration order and throws a
 * NullPointerException naming the first one that is absent. No included layouts appear here, so
 * every field is a plain view, set once and final.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAyudaDinamicaFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadBarCode;

  @NonNull
  public final MaterialButton btnGoPedidos;

  @NonNull
  public final MaterialButton btnGoStores;

  /**
   * Only the reference is held; nothing in this class sets the image's drawable or the text of
   * tvBarCode.
   */
  @NonNull
  public final AppCompatImageView imvBarCode;

  @NonNull
  public final LinearLayoutCompat lyButtonActionsSecondary;

  @NonNull
  public final AppCompatTextView tvBarCode;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTimeExpiration;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityAyudaDinamicaFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDownloadBarCode, @NonNull MaterialButton btnGoPedidos,
      @NonNull MaterialButton btnGoStores, @NonNull AppCompatImageView imvBarCode,
      @NonNull LinearLayoutCompat lyButtonActionsSecondary, @NonNull AppCompatTextView tvBarCode,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvTimeExpiration,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDownloadBarCode = btnDownloadBarCode;
    this.btnGoPedidos = btnGoPedidos;
    this.btnGoStores = btnGoStores;
    this.imvBarCode = imvBarCode;
    this.lyButtonActionsSecondary = lyButtonActionsSecondary;
    this.tvBarCode = tvBarCode;
    this.tvBody = tvBody;
    this.tvTimeExpiration = tvTimeExpiration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaDinamicaFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; with attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaFinishBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The nine lookups run in field order and stop at the first miss; with imvBarCode and tvTitle
    // both absent, the exception names imvBarCode, and tvTitle is never searched.
    missingId: {
      id = R.id.btnDownloadBarCode;
      MaterialButton btnDownloadBarCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBarCode == null) {
        break missingId;
      }

      id = R.id.btnGoPedidos;
      MaterialButton btnGoPedidos = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPedidos == null) {
        break missingId;
      }

      id = R.id.btnGoStores;
      MaterialButton btnGoStores = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStores == null) {
        break missingId;
      }

      id = R.id.imvBarCode;
      AppCompatImageView imvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imvBarCode == null) {
        break missingId;
      }

      id = R.id.lyButtonActionsSecondary;
      LinearLayoutCompat lyButtonActionsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActionsSecondary == null) {
        break missingId;
      }

      id = R.id.tvBarCode;
      AppCompatTextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTimeExpiration;
      AppCompatTextView tvTimeExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpiration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException after all nine lookups succeeded.
      return new ActivityAyudaDinamicaFinishBinding((RelativeLayout) rootView, btnDownloadBarCode,
          btnGoPedidos, btnGoStores, imvBarCode, lyButtonActionsSecondary, tvBarCode, tvBody,
          tvTimeExpiration, tvTitle);
    }
    // Reached only after a break, so id still holds the lookup that failed, and getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
